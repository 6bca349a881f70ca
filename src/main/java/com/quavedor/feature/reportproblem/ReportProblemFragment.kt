/*
 * Runs a problem-report screen where the user writes a description, toggles predefined problem
 * tags and attaches camera photos, then sends the report through an MVP presenter. Photo and tag
 * changes are pushed into Rx subjects, and the description is read from the text field's change
 * stream; the presenter consumes these streams and answers with view states drawn by renderState.
 * Photo capture goes through a child PhotoRequestFragment added on first creation. Photo and tag
 * selections are saved to and restored from the instance-state bundle. An optional chat handler
 * lets a link inside the info text open a support chat.
 */
package com.quavedor.feature.reportproblem

import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import app.camera.PhotoCameraListener
import app.camera.PhotoRequestFragment
import app.injection.InjectableMvpFragment
import app.rental.RentalActionHandler
import app.rental.RentalState
import ui.feedback.SnackbarController
import ui.feedback.SnackbarPresenter
import com.quavedor.common.getMapOfParcelableToBoolean
import com.quavedor.common.getStringOptionalResourceByName
import com.quavedor.common.model.SwitchTag
import com.quavedor.common.requireParcelable
import com.quavedor.common.requireParcelableArrayList
import com.quavedor.common.showSnackbar
import com.quavedor.common.text.replaceFirstSpan
import com.quavedor.common.view.dialogs.OkDialog
import com.quavedor.common.view.dialogs.ProgressDialogFragment
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.view.switchlist.SwitchTagAdapter
import com.quavedor.common.viewBinding
import app.ui.binding.ReportProblemBinding as FragmentReportProblemBinding
import com.quavedor.feature.reportproblem.photo.AddPhotoClickListener
import com.quavedor.feature.reportproblem.photo.PhotoAdapter
import com.quavedor.feature.reportproblem.photo.RemovePhotoClickListener
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject
import space.electra.R

internal class ReportProblemFragment :
        InjectableMvpFragment<ReportProblemView, ReportProblemPresenter>(),
        ReportProblemView,
        AddPhotoClickListener,
        RemovePhotoClickListener,
        OnRemovePhotoConfirmationListener,
        PhotoCameraListener,
        OkDialog.DismissListener,
        SnackbarPresenter {

    /**
     * Optional and set from outside through setChatLauncher; while it is null, tapping the chat
     * link only logs a warning.
     */
    private var chatLauncher: RentalActionHandler? = null
    @Inject
    lateinit var problemTags: List<@JvmSuppressWildcards SwitchTag>
    /**
     * A dagger.Lazy, so the presenter is only built when createPresenter calls get().
     */
    @Inject
    lateinit var presenter: dagger.Lazy<ReportProblemPresenter>
    private val snackbarHelper = SnackbarController()
    private val binding by viewBinding(FragmentReportProblemBinding::bind)
    private val closeSubject = PublishSubject.create<Unit>()
    /**
     * BehaviorSubjects keep the latest photo list and tag map, so a subscriber that arrives after
     * onViewCreated still gets the current values.
     */
    private val photoUriSubject = BehaviorSubject.create<List<Uri>>()
    private val tagSelectionSubject = BehaviorSubject.create<Map<SwitchTag, Boolean>>()
    /**
     * Reads the argument stored by newInstance under the same key, so the fragment must be created
     * through newInstance.
     */
    private val problemContext by lazy { requireArguments().requireParcelable<ProblemContext>("key:problem_context") }
    private val photoAdapter: PhotoAdapter by lazy { PhotoAdapter(this, this, listOf()) }
    /**
     * The change callback refers to tagAdapter itself; this works because the callback only runs
     * on a later toggle, after lazy initialisation has finished. Every tag starts unchecked.
     */
    private val tagAdapter: SwitchTagAdapter by lazy {
        SwitchTagAdapter({
            tagSelectionSubject.onNext(tagAdapter.copyCheckedStates())
        }).apply {
            updateCheckedStates(buildTagMap())
        }
    }

    /**
     * Refreshes the info text from the phone number, then hands the send state to the private
     * overload below.
     */
    override fun renderState(viewState: ReportProblemViewState) {
        showInfoText(viewState.systemFormattedPhoneNumber)
        renderState(viewState.sendReportState)
    }

    // Dismisses the snackbar currently shown, if any.
    fun hideProgress() {
        snackbarHelper.dismissSnackbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_problem, container, false)
    }

    /**
     * Clears the camera cache only when the activity is really finishing, so captured files
     * survive backgrounding and configuration changes.
     */
    override fun onPause() {
        super.onPause()
        if (activity?.isFinishing == true) {
            PhotoRequestFragment.deleteCameraCache(requireContext())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("key:uris", ArrayList(photoAdapter.getPhotos()))

        // The tag map is split into parallel key and value arrays under "key:tags"; onViewCreated
        // reads them back with getMapOfParcelableToBoolean.
        val tagStates = tagAdapter.copyCheckedStates()
        val keys = tagStates.keys.toTypedArray()
        val states = tagStates.values.toBooleanArray()
        outState.putBundle("key:tags", bundleOf("keys" to keys, "values" to states))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTagList()
        setupPhotoList()

        // On recreation, the saved photos and tag states replace the initial ones, and the photo
        // helper is not added again because the fragment manager restores child fragments itself.
        if (savedInstanceState != null) {
            val photos = savedInstanceState.requireParcelableArrayList<Uri>("key:uris")
            val tagMap = savedInstanceState.getMapOfParcelableToBoolean<SwitchTag>("key:tags")
            photoAdapter.setPhotos(photos)
            tagAdapter.updateCheckedStates(tagMap)
        } else {
            childFragmentManager.commit {
                add(PhotoRequestFragment.createInstance(910), "fragment:photo_request_helper")
            }
        }

        // Seeds both subjects with the current adapter contents, so the presenter sees an initial
        // value even before the user changes anything.
        getPhotos().onNext(photoAdapter.getPhotos())
        getTagStates().onNext(tagAdapter.copyCheckedStates())
    }

    override fun onAddPhotoClick() {
        // Does nothing if the helper fragment is not found under its tag. A random UUID file name
        // gives each capture its own file.
        val fragment = childFragmentManager.findFragmentByTag("fragment:photo_request_helper")
        if (fragment is PhotoRequestFragment) {
            fragment.launchCamera(UUID.randomUUID().toString() + ".jpeg")
        }
    }

    /**
     * Called after the user confirms in RemovePhotoConfirmationDialog; onRemovePhoto only opens
     * that dialog.
     */
    override fun onRemovePhotoConfirmed(uri: Uri) {
        photoAdapter.removePhoto(uri)
        getPhotos().onNext(photoAdapter.getPhotos())
    }

    override fun onRemovePhoto(uri: Uri) {
        RemovePhotoConfirmationDialog.newInstance(uri).show(childFragmentManager, null)
    }

    /**
     * The request code is ignored; every captured photo goes through the duplicate check in
     * addPhoto.
     */
    override fun onPhotoCaptured(requestCode: Int, resultUri: Uri) {
        addPhoto(resultUri)
    }

    /**
     * Emits the description as a String on each text change.
     */
    override fun getDescription() = binding.descriptionEditText.textChanges().map { it.toString() }

    override fun getPhotos() = photoUriSubject

    override fun getTagStates() = tagSelectionSubject

    /**
     * requestClose pushes into this same subject, so it counts as a send click for the presenter.
     */
    override fun getSendClicks() = closeSubject

    override fun createPresenter(): ReportProblemPresenter {
        return presenter.get().apply {
            setProblemContext(problemContext)
        }
    }

    fun setChatLauncher(handler: RentalActionHandler?) {
        this.chatLauncher = handler
    }

    /**
     * Only the success dialog is created with withDismissListener, so dismissing it finishes the
     * activity and leaves the screen.
     */
    override fun onDismissed(requestCode: Int) {
        requireActivity().finish()
    }

    fun requestClose() {
        getSendClicks().onNext(Unit)
    }

    private fun setupTagList() {
        binding.problemTagsRecyclerView.adapter = tagAdapter
    }

    private fun setupPhotoList() {
        binding.photosRecyclerView.apply {
            adapter = photoAdapter
            // Shows photos in a grid of 4 columns.
            layoutManager = GridLayoutManager(requireContext(), 4)
        }
    }

    private fun buildTagMap(): Map<SwitchTag, Boolean> {
        return problemTags.associateWith { false }
    }

    private fun renderState(state: SendReportState) {
        when (state) {
            // Shows the progress dialog, then dismisses any snackbar still visible from an earlier
            // validation error.
            SendReportState.Sending -> {
                showProgress()
                hideProgress()
            }
            SendReportState.Sent -> showSuccessDialog()
            // Idle and each error state dismiss the progress dialog first, so it never stays over
            // the snackbar.
            SendReportState.Idle -> {
                ProgressDialogFragment.dismiss(childFragmentManager)
                hideProgress()
            }
            SendReportState.SendError.TextTooShort -> {
                ProgressDialogFragment.dismiss(childFragmentManager)
                // The fragment's root view is passed as the snackbar's view.
                val title = view
                val message = getString(
                        R.string.validation_error___format,
                        getString(R.string.attributes__problem_report__body),
                        getString(R.string.validation_error__too_short, "5")
                )
                showSnackbar(title, message)
            }
            SendReportState.SendError.TextTooLong -> {
                ProgressDialogFragment.dismiss(childFragmentManager)
                val title = view
                val message = getString(
                        R.string.validation_error___format,
                        getString(R.string.attributes__problem_report__body),
                        getString(R.string.validation_error__too_long, "160")
                )
                showSnackbar(title, message)
            }
            SendReportState.SendError.UnknownError -> {
                ProgressDialogFragment.dismiss(childFragmentManager)
                val title = view
                val message = getString(R.string.alert__unknown_error__title)
                showSnackbar(title, message)
            }

        }.let { /* exhaustive */ }
    }

    private fun showProgress() {
        val dialog = ProgressDialogFragment.createFromResources(R.string._please_wait, R.string._sending_report)
        // showOnce with the fixed TAG keeps repeated Sending states from stacking several progress
        // dialogs.
        dialog.showOnce(childFragmentManager, ProgressDialogFragment.TAG)
    }

    private fun showSuccessDialog() {
        OkDialog.createFromResources(
                title = R.string.report_problem__success__title,
                message = R.string.report_problem__success__message,
                withDismissListener = true
        ).showOnce(childFragmentManager, "tag_dialog_report_problem_success")
    }

    private fun showInfoText(formattedPhoneNumber: String?) {
        // Falls back to the placeholder string when no formatted phone number is available.
        val phoneNumberString = formattedPhoneNumber ?: getString(R.string.placeholder__unknown)
        val infoText = getString(R.string.report_problem__info__text, phoneNumberString)

        // A blank text returns early and leaves the info view's visibility unchanged.
        if (infoText.isBlank()) {
            return
        }

        SpannableStringBuilder(infoText).also { spannableString ->
            val supportChatLinkRes = getStringOptionalResourceByName(requireContext(), "report_problem__info__chat_link")

            if (supportChatLinkRes != null) {
                spannableString.replaceFirstSpan(supportChatLinkRes, object : ClickableSpan() {
                    override fun onClick(widget: View) = launchChat()
                })
            }

            binding.reportProblemInfoText.apply {
                // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick.
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
                text = spannableString
            }
        }
    }

    private fun launchChat() {
        // Binding problemContext to a local val lets each branch smart-cast it. For example, Trip
        // becomes PastRental with the same tripId and systemId.
        val state = when (val problemContext = problemContext) {
            is ProblemContext.Reservation -> RentalState.ActiveReservation(
                    reservationId = problemContext.reservationId,
                    systemId = problemContext.systemId
            )
            is ProblemContext.Rental -> RentalState.ActiveRental(
                    rentalId = problemContext.rentalId,
                    systemId = problemContext.systemId
            )
            is ProblemContext.Trip -> RentalState.PastRental(
                    tripId = problemContext.tripId,
                    systemId = problemContext.systemId
            )
        }
        chatLauncher?.handle(requireActivity(), state)
                ?: timber.log.Timber.w("Launch chat invoked with null controller, is chat functionality enabled?")
    }

    private fun addPhoto(uri: Uri) {
        // addPhoto returning false means the adapter did not take the uri; the user then sees the
        // already-selected message and the subject gets nothing.
        if (photoAdapter.addPhoto(uri)) {
            getPhotos().onNext(photoAdapter.getPhotos())
        } else {
            showSnackbar(R.string._error_photo_already_selected, 0)
        }
    }

    override fun showSnackbar(view: View?, message: String, callback: ((Snackbar) -> Unit)?) {
        snackbarHelper.showSnackbar(view, message, callback)
    }

    override fun showSnackbarRes(view: View?, @StringRes messageRes: Int, callback: ((Snackbar) -> Unit)?) {
        snackbarHelper.showSnackbarRes(view, messageRes, callback)
    }

    companion object Factory {

        /**
         * Stores the context under the key that the problemContext delegate requires.
         */
        fun newInstance(problemType: ProblemContext): ReportProblemFragment {
            return ReportProblemFragment().apply {
                arguments = bundleOf("key:problem_context" to problemType)
            }
        }

    }

}

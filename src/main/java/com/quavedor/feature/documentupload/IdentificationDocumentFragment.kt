/*
 * Drives a screen for photographing the front and back of an identification document, acting as
 * the view of an MVP pair whose presenter comes from createPresenter. Two headless
 * PhotoRequestFragment helpers launch the camera and report back through onPhotoCaptured, which
 * wraps each result Uri in a DocumentState.Set and pushes it into a BehaviorSubject exposed as
 * frontDocumentSelected() or backDocumentSelected(). Those subjects, nextButtonClicks() and
 * errorDialogShown() are the outgoing streams, while render takes a ViewState and either redraws
 * images, progress and errors or hands off to the hosting registration flow. The latest selections
 * are written to the instance state bundle and pushed back into the same subjects after
 * recreation.
 */
package com.quavedor.feature.documentupload

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.commit
import app.camera.PhotoCameraListener
import app.camera.PhotoRequestFragment
import app.ui.binding.DocumentUploadBinding as FragmentRegisterIdentificationDocumentBinding
import app.injection.InjectableMvpFragment
import registration.callbacks.RegistrationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quavedor.application.GlideAccess
import com.quavedor.common.error.SimpleErrorDialogFragment
import com.quavedor.common.showSnackbarIndefinite
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import com.quavedor.feature.documentupload.ui.IdentificationDocumentView
import com.quavedor.register.core.data.IdentificationDocumentType
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import space.electra.R

class IdentificationDocumentFragment : InjectableMvpFragment<DocumentUploadView, IdentificationDocumentView>(),
    DocumentUploadView, PhotoCameraListener {

    companion object {
        private const val TAG_FRONT = "fragment:front_photo_request_helper"
        private const val TAG_BACK = "fragment:back_photo_request_helper"
        /**
         * The two request codes only need to differ, because onPhotoCaptured uses them to tell
         * which helper produced a result.
         */
        private const val FRONT_IMAGE_REQUEST = 905
        private const val BACK_IMAGE_REQUEST = 901
        private const val STATE_FRONT_IMAGE_URI = "key:front_image_set"
        private const val STATE_BACK_IMAGE_URI = "key:back_image_set"
        private const val ARG_IDENTIFICATION_TYPE = "key:identification_type"
        private const val ARG_ACTION_TYPE = "key:action_type"
        /**
         * Enums travel as ordinals and are read back with values()[ordinal], so reordering either
         * enum changes what saved arguments decode to.
         */
        fun newInstance(documentType: IdentificationDocumentType, actionType: DocumentUploadType) =
            IdentificationDocumentFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_IDENTIFICATION_TYPE to documentType.ordinal,
                        ARG_ACTION_TYPE to actionType.ordinal
                    )
                }
    }

    /**
     * Parcelable so a captured selection can be stored in the instance state bundle by saveImages.
     */
    sealed class DocumentState : Parcelable {
        @Parcelize
        object Empty : DocumentState()

        @Parcelize
        data class Set(val uri: Uri, val id: Long) : DocumentState()
    }

    @Inject
    lateinit var presenter: dagger.Lazy<IdentificationDocumentView>

    private val binding by viewBinding(FragmentRegisterIdentificationDocumentBinding::bind)

    /**
     * BehaviorSubject keeps the latest selection, which saveImages reads through value and a late
     * subscriber receives on subscribe.
     */
    private val frontStateSubject = BehaviorSubject.create<DocumentState>()
    private val backStateSubject = BehaviorSubject.create<DocumentState>()

    /**
     * Fed by the retry snackbar action and merged into nextButtonClicks, so a retry counts as
     * another submit.
     */
    private val submitSubject = PublishSubject.create<Unit>()

    private val errorDismissSubject = PublishSubject.create<Unit>()

    private val documentTypeValue
        get() = documentTypeLazy.value
    private val documentTypeLazy = lazy {
        IdentificationDocumentType.values()[requireArguments().getInt(ARG_IDENTIFICATION_TYPE)]
    }

    val actionType
        get() = actionTypeLazy.value
    private val actionTypeLazy = lazy {
        DocumentUploadType.values()[requireArguments().getInt(ARG_ACTION_TYPE)]
    }

    /**
     * -1 never equals a capture timestamp, so the first Set that renders always loads its image.
     */
    private var frontImageId = -1L
    private var backImageId = -1L
    private var snackbar: Snackbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_identification_document, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveImages(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Helpers are added only on first creation; after recreation the fragment manager brings
        // them back under the same tags, and only the saved selections need to be replayed.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // The helper under TAG_FRONT reports FRONT_IMAGE_REQUEST, and onPhotoCaptured
                // routes that code to frontDocumentSelected(), the stream the presenter reads as
                // the front of the document.
                add(PhotoRequestFragment.createInstance(FRONT_IMAGE_REQUEST), TAG_FRONT)
                add(PhotoRequestFragment.createInstance(BACK_IMAGE_REQUEST), TAG_BACK)
            }
        } else {
            restoreImages(savedInstanceState)
        }

        setupHeader()
        // The safe cast makes the click a no-op if no helper is registered under the tag.
        binding.frontImageLayout.setOnClickListener {
            (childFragmentManager.findFragmentByTag(TAG_FRONT) as? PhotoRequestFragment)
                ?.launchCamera(documentTypeValue.frontFileName())
        }
        binding.backImageLayout.setOnClickListener {
            (childFragmentManager.findFragmentByTag(TAG_BACK) as? PhotoRequestFragment)
                ?.launchCamera(documentTypeValue.backFileName())
        }
    }

    /**
     * A result with any other request code is logged and dropped, leaving both subjects unchanged.
     */
    override fun onPhotoCaptured(requestCode: Int, resultUri: Uri) {
        when (requestCode) {
            BACK_IMAGE_REQUEST -> {
                backDocumentSelected()
                    .onNext(
                        DocumentState.Set(
                            resultUri,
                            System.currentTimeMillis()
                        )
                    )
            }
            FRONT_IMAGE_REQUEST -> {
                frontDocumentSelected()
                    .onNext(
                        DocumentState.Set(
                            resultUri,
                            System.currentTimeMillis()
                        )
                    )
            }
            else -> timber.log.Timber.w("Unknown camera request $requestCode")
        }
    }

    /**
     * documentType is set on the presenter before it is returned, so the presenter has it from the
     * start.
     */
    override fun createPresenter(): IdentificationDocumentView = presenter
        .get()
        .apply { documentType = documentTypeValue }

    override fun frontDocumentSelected() = backStateSubject

    override fun errorDialogShown(): PublishSubject<Unit> = errorDismissSubject

    override fun backDocumentSelected() = frontStateSubject

    /**
     * Each click or retry reads the label of every Labeled child of additionalViewContainer. If
     * any label is null, that click emits nothing, and with no Labeled children an empty array is
     * emitted.
     */
    override fun nextButtonClicks(): Observable<Array<String>> = Observable.merge(
        submitSubject,
        binding.nextStepFabDocumentUpload.fabProgressCircle.clicks()
    )
        .flatMap {
            binding.additionalViewContainer.children
                .filterIsInstance<Labeled>()
                .map(Labeled::label)
                .toList()
                .let {
                    when {
                        it.contains(null) -> Observable.empty<Array<String>>()
                        else -> Observable.just(it.toTypedArray() as Array<String>)
                    }
                }
        }

    /**
     * Empty means the flow is done: the activity is tried first, then the parent fragment, and if
     * neither implements RegistrationCallbacks this throws.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            ViewState.Empty -> {
                (activity as? RegistrationCallbacks
                    ?: parentFragment as? RegistrationCallbacks
                    ?: throw IllegalArgumentException("Either parent activity or fragment should implement NextStepListener"))
                    .onRegistrationFinished()
            }
            is ViewState.State -> renderLoaded(viewState)
        }
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    private fun renderBackState(state: DocumentState) {
        when (state) {
            DocumentState.Empty -> binding.backDocumentImage.showPlaceholder(
                R.drawable.identity_card_back,
                binding.editBackDocumentText
            )
            is DocumentState.Set -> when {
                // Skips the reload when this capture is already shown, so repeated renders of the
                // same state don't restart Glide or flash the progress bar.
                backImageId == state.id -> return
                else -> binding.backDocumentImage.loadImage(
                    state.uri,
                    binding.backDocumentProgressbar,
                    binding.editBackDocumentText
                )
                    .also {
                        backImageId = state.id
                    }
            }
        }
    }

    /**
     * After the dialog is shown, errorDismissSubject emits, and errorDialogShown() passes that
     * signal out.
     */
    private fun showDocumentError(error: MissingDocumentError) {
        when (error) {
            MissingDocumentError.DOCUMENT_NOT_SET -> {
                SimpleErrorDialogFragment
                    .create(
                        getString(R.string.card_upload__error__all_fields__title),
                        getString(R.string.card_upload__error__all_fields__message)
                    )
                    .showOnce(childFragmentManager, SimpleErrorDialogFragment.fragmentTag)
                    .also {
                        errorDismissSubject.onNext(Unit)
                    }
            }
        }
    }

    /**
     * A null error means nothing to report, and no dialog is dismissed here.
     */
    private fun handleErrorState(error: ViewState.State.DocumentErrorState?) {
        if (error == null) return
        showDocumentError(error.missingError)
    }

    private fun renderFrontState(state: DocumentState) {
        when (state) {
            DocumentState.Empty -> binding.frontDocumentImage.showPlaceholder(
                R.drawable.identity_card_front,
                binding.editFrontDocumentText
            )
            is DocumentState.Set -> when {
                // Same dedup as the back image: frontImageId holds the id of the last capture
                // loaded into frontDocumentImage.
                frontImageId == state.id -> return
                else -> binding.frontDocumentImage.loadImage(
                    state.uri,
                    binding.frontDocumentProgressbar,
                    binding.editFrontDocumentText
                )
                    .also {
                        frontImageId = state.id
                    }
            }
        }
    }

    /**
     * A null error dismisses any retry snackbar still showing, so it disappears once a later state
     * has no error.
     */
    private fun handleUnknownError(otherError: ViewState.OtherError?) {
        if (otherError == null) {
            dismissSnackbar()
            return
        }
        when (otherError) {
            ViewState.OtherError.UNKNOWN_ERROR -> showRetrySnackbar()
        }
    }

    private fun updateSubmitButton(progressState: ViewState.ProgressState) {
        binding.nextStepFabDocumentUpload.fabProgressCircle.apply {
            when (progressState) {
                ViewState.ProgressState.IDLE -> hideProgress()
                ViewState.ProgressState.IN_PROGRESS -> showProgress()
            }
        }
    }

    /**
     * Images are drawn first, then the submit progress, then the snackbar and dialog error
     * handling.
     */
    private fun renderLoaded(viewState: ViewState.State) {
        renderFrontState(viewState.frontDocumentState)
        renderBackState(viewState.backDocumentState)
        updateSubmitButton(viewState.progressState)
        handleUnknownError(viewState.otherErrors)
        handleErrorState(viewState.documentErrors)
    }

    /**
     * Each saved entry goes back through the same accessor saveImages read it from, so every
     * selection returns to the subject it came from.
     */
    private fun restoreImages(savedInstanceState: Bundle) {
        savedInstanceState.getParcelable<DocumentState.Set>(STATE_FRONT_IMAGE_URI)?.let {
            backDocumentSelected().onNext(it)
        }
        savedInstanceState.getParcelable<DocumentState.Set>(STATE_BACK_IMAGE_URI)?.let {
            frontDocumentSelected().onNext(it)
        }
    }

    /**
     * Only Set values are stored; an Empty or missing value leaves its key absent, and
     * restoreImages then pushes nothing for that side.
     */
    private fun saveImages(outState: Bundle) {
        val frontImage = backDocumentSelected().value
        if (frontImage is DocumentState.Set) {
            outState.putParcelable(STATE_FRONT_IMAGE_URI, frontImage)
        }
        val backImage = frontDocumentSelected().value
        if (backImage is DocumentState.Set) {
            outState.putParcelable(STATE_BACK_IMAGE_URI, backImage)
        }
    }

    private fun setDescriptionText() {
        // A blank string resource leaves additionalInfoText unchanged; otherwise it shows the text
        // for the document type.
        when (val description = when (documentTypeValue) {
            IdentificationDocumentType.DRIVER_LICENSE -> R.string.license_step__info
            IdentificationDocumentType.ID_CARD -> R.string.identity_step__info
        }.let {
            getString(it)
        }.takeIf(String::isNotBlank)) {
            null -> {
            }
            else -> binding.additionalInfoText.setText(description)
        }
    }

    private fun setupHeader() {
        setDescriptionText()
        // The document-type header is shown only for INITIAL_UPLOAD; for other action types it
        // keeps its layout visibility.
        if (actionType != DocumentUploadType.INITIAL_UPLOAD) return
        binding.documentTypeHeader.visibility = View.VISIBLE
        binding.documentTypeHeader.text = getString(documentTypeValue.title())
    }

    private fun ImageView.showPlaceholder(@DrawableRes placeholderResId: Int, descriptionView: TextView) {
        setImageResource(placeholderResId)
        descriptionView.text = getString(R.string.card_upload__add)
    }

    /**
     * The image stays INVISIBLE with the progress bar shown until Glide reports success or
     * failure, and either callback swaps them back.
     */
    private fun ImageView.loadImage(
        resultUri: Uri,
        progressBar: MaterialProgressBar,
        descriptionView: TextView
    ) {
        descriptionView.text = getString(R.string.card_upload__edit)
        this.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        // Clearing first cancels any earlier load into this view, so a slow previous request can't
        // overwrite the newer capture.
        GlideAccess.getFragmentRequestManager(this@IdentificationDocumentFragment)
            .clear(this)
        GlideAccess.getFragmentRequestManager(this@IdentificationDocumentFragment)
            .load(resultUri)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    this@loadImage.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Removes any tint or color filter on the view so the photo draws in its own
                    // colors.
                    this@loadImage.imageTintList = null
                    this@loadImage.clearColorFilter()
                    this@loadImage.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    return false
                }
            })
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(this)
    }

    private fun showRetrySnackbar() {
        // The snackbar reference is kept so dismissSnackbar can close it once a later state
        // carries no error.
        snackbar = showSnackbarIndefinite(R.string.alert__unknown_error__title) {
            setAction(R.string._action_retry) {
                submitSubject.onNext(Unit)
            }
        }
    }
}

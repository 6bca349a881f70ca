/*
 * Runs the selfie step of registration. A headless camera child fragment delivers a photo, which
 * becomes a DocumentState pushed into a BehaviorSubject. The SelfieView overrides hand that
 * subject, plus the submit and retake streams, to the presenter, which Dagger supplies lazily.
 * States coming back through render either draw progress, error dialogs and the circular preview,
 * or, on DismissedState, tell the hosting activity or parent fragment that registration is
 * finished. The current selfie survives recreation through the saved-instance Bundle, and the
 * camera child is added only on first creation.
 */
package com.quavedor.feature.register.selfie

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quavedor.application.GlideAccess
import com.quavedor.common.error.SimpleErrorDialogFragment
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import app.ui.binding.SelfieBinding as FragmentSelfieBinding
import com.quavedor.feature.documentupload.DocumentUploadType
import com.quavedor.feature.documentupload.IdentificationDocumentFragment.DocumentState
import com.quavedor.feature.documentupload.MissingDocumentError
import app.injection.InjectableMvpFragment
import app.camera.PhotoCameraListener
import app.camera.PhotoRequestFragment
import registration.callbacks.RegistrationCallbacks as NextStepListener
import ui.feedback.DialogController
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import space.electra.R

/**
 * A view (UI) for the Selfie picture step.
 */
class SelfieFragment : InjectableMvpFragment<SelfieView, SelfieUploadPresenter2>(), SelfieView,
    PhotoCameraListener {

    /**
     * Id of the selfie last loaded into the preview; an equal id skips the reload. It is not
     * saved, so after recreation it is null and a restored selfie is drawn again.
     */
    private var lastSelfieTimestamp: Long? = null
    @Inject
    lateinit var presenter: dagger.Lazy<SelfieUploadPresenter2>
    private val errorDialog = DialogController()

    private val binding: FragmentSelfieBinding by viewBinding(FragmentSelfieBinding::bind)

    /**
     * Read back from the ordinal written by newInstance. requireArguments throws if the fragment
     * was made without arguments, and reordering DocumentUploadType changes which value a stored
     * ordinal maps to.
     */
    val actionType: DocumentUploadType by lazy {
        DocumentUploadType.values()[requireArguments().getInt(ACTION_TYPE)]
    }

    /**
     * Starts at Empty. Because it is a BehaviorSubject, late subscribers get the current selfie
     * and saveSelfie can read it synchronously.
     */
    private val documentStateSubject =
        BehaviorSubject.createDefault<DocumentState>(DocumentState.Empty)
    private val nextStepClicks = PublishSubject.create<Unit>()
    private val errorDismissed = PublishSubject.create<Unit>()

    companion object Factory {

        fun newInstance(actionType: DocumentUploadType) =
            SelfieFragment().also {
                it.arguments = bundleOf(ACTION_TYPE to actionType.ordinal)
            }

        private const val ACTION_TYPE = "key:action_type"
        private const val CAMERA_REQUEST_TAG = "fragment:selfie_photo_request"
        private const val SELFIE_KEY = "key:selfie"
    }

    override fun createPresenter(): SelfieUploadPresenter2 = presenter.get()

    /**
     * Retake requests are emitted on errorDismissed by renderState, both when the unknown-error
     * dialog is dismissed and when a missing-selfie error is shown.
     */
    override fun retakeClicks(): PublishSubject<Unit> = errorDismissed

    /**
     * Merges clicks on the progress-circle button with emissions on nextStepClicks into one submit
     * stream.
     */
    override fun submitClicks(): Observable<Unit> =
        Observable.merge(
            nextStepClicks,
            binding.nextStepFabSelfie.fabProgressCircle.clicks()
        )

    override fun getDocumentStates(): BehaviorSubject<DocumentState> = documentStateSubject

    override fun render(viewState: SelfieViewState) = when (viewState) {
        is SelfieViewState.State -> renderState(viewState)
        // If neither host implements the listener, this throws IllegalArgumentException instead of
        // ending the step silently.
        SelfieViewState.DismissedState -> {
            (activity as? NextStepListener ?: parentFragment as? NextStepListener)
                ?.onRegistrationFinished()
                ?: throw IllegalArgumentException(
                    "Either parent activity or fragment should implement NextStepListener"
                )

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_selfie, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveSelfie(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the tagged camera
        // child, so adding it again would create a second one; 901 is passed as its request code.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(PhotoRequestFragment.createInstance(901), CAMERA_REQUEST_TAG)
            }
        } else {
            restoreSelfie(savedInstanceState)
        }
        // Tapping the image area launches the camera through the tagged child; if that child is
        // not found, nothing happens.
        binding.imageTextContainer.setOnClickListener {
            (childFragmentManager.findFragmentByTag(CAMERA_REQUEST_TAG) as? PhotoRequestFragment)
                ?.launchCamera("selfie")
        }
    }

    private fun renderSelfiePreview(viewState: SelfieViewState.State) {
        val documentState = viewState.selfie

        // Empty shows the take label and clears any earlier picture; Set shows the retake label
        // and loads the photo unless it is already shown.
        if (documentState == DocumentState.Empty) {
            binding.selfieButtonText.text =
                getString(R.string.registration_step__selfie__button__take)
            GlideAccess.getFragmentRequestManager(this).clear(binding.selfieImage)
        } else if (documentState is DocumentState.Set) {
            // The same id means this capture is already drawn, for example when renderState runs
            // again only because inProgress changed, so reloading is skipped.
            if (documentState.id == lastSelfieTimestamp) {
                return
            }
            lastSelfieTimestamp = documentState.id
            binding.selfieButtonText.text =
                getString(R.string.registration_step__selfie__button__retake)

            // Both caches are skipped, so each load reads the photo from its uri rather than a
            // cached copy.
            GlideAccess.getFragmentRequestManager(this).clear(binding.selfieImage)
            GlideAccess.getFragmentRequestManager(this)
                .load(documentState.uri)
                .circleCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves the failure to Glide's normal handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Removes any tint or color filter on the image view so the photo shows in
                        // its own colors; returning false still lets Glide set the drawable on the
                        // view.
                        binding.selfieImage.clearColorFilter()
                        binding.selfieImage.imageTintList = null
                        return false
                    }
                })
                .into(binding.selfieImage)
        }
    }

    private fun renderState(viewState: SelfieViewState.State) {
        if (viewState.inProgress) {
            binding.nextStepFabSelfie.fabProgressCircle.showProgress()
        } else {
            binding.nextStepFabSelfie.fabProgressCircle.hideProgress()
        }

        // An UNKNOWN_ERROR shows a warning dialog whose dismissal emits a retake request.
        viewState.otherErrors?.let {
            when (it) {
                SelfieViewState.OtherErrorType.UNKNOWN_ERROR -> view?.let { view ->
                    showWarningDialog(
                        view,
                        getString(R.string.alert__unknown_error__title),
                        getString(R.string.alert__unknown_error__message)
                    ) {
                        retakeClicks().onNext(Unit)
                    }
                }
            }
        }

        // A missing selfie shows the error dialog under its fragment tag and emits a retake
        // request right away, not on dismissal.
        viewState.documentErrors?.let {
            when (it.missingError) {
                MissingDocumentError.DOCUMENT_NOT_SET -> {
                    val factory = SimpleErrorDialogFragment.create(
                        getString(R.string.alert__general_error__title),
                        getString(R.string.registration_step__selfie__error)
                    )
                    factory.showOnce(
                        childFragmentManager,
                        SimpleErrorDialogFragment.fragmentTag
                    )
                    retakeClicks().onNext(Unit)
                }
            }
        }

        // The preview is redrawn last on every State, after progress and errors are handled.
        renderSelfiePreview(viewState)
    }

    /**
     * Pushes the saved Set back into the subject; if nothing was saved, the subject keeps Empty.
     */
    private fun restoreSelfie(savedState: Bundle) {
        val restoredSelfie = savedState.getParcelable<DocumentState.Set>(SELFIE_KEY)
        if (restoredSelfie != null) {
            getDocumentStates().onNext(restoredSelfie)
        }
    }

    /**
     * Only a Set selfie is stored; Empty needs no saving because the subject starts as Empty.
     */
    private fun saveSelfie(selfieState: Bundle) {
        val selfie = getDocumentStates().value
        if (selfie is DocumentState.Set) {
            selfieState.putParcelable(SELFIE_KEY, selfie)
        }
    }

    /**
     * requestCode is not checked. The capture time becomes the id, so captures at 1000 ms and 2500
     * ms give ids 1000 and 2500, and both reach the preview even if the uri is the same.
     */
    override fun onPhotoCaptured(requestCode: Int, resultUri: Uri) {
        getDocumentStates().onNext(
            DocumentState.Set(resultUri, System.currentTimeMillis())
        )
    }

    fun showWarningDialog(
        view: View,
        title: String,
        message: String?,
        onDismiss: () -> Unit
    ) {
        errorDialog.show(view, title, message, onDismiss)
    }
}

package com.quavedor.parkingphoto

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.camera.PhotoCameraListener
import app.camera.PhotoRequestFragment
import com.quavedor.common.MessageConstructable
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.requireString
import com.quavedor.common.view.dialogs.OkWithCancelDialog
import com.quavedor.common.view.dialogs.ProgressDialogFragment
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.parkingphoto.binding.FragmentParkingPhotoRequestBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Non-cancelable dialog that asks for a parking photo for one rental. It closes when the upload
 * completes or when the user confirms skipping the photo.
 */
class ParkingPhotoRequestDialogFragment :
    AppCompatDialogFragment(),
    ErrorRenderer,
    PhotoCameraListener,
    OkWithCancelDialog.OkWithCancelDialogListener {

    private class ViewModelFactory(owner: SavedStateRegistryOwner) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return ParkingPhotoUploadViewModel(
                handle,
                ParkingPhotoFeatureImpl.parkingPhotoComponent.uploader
            ) as T
        }
    }

    private val viewModel:
        ParkingPhotoUploadViewModel by viewModels(factoryProducer = { ViewModelFactory(this) })

    /**
     * newInstance sets this key. The value is read lazily, first when a captured photo is
     * submitted.
     */
    private val rentalId: String by lazy {
        requireArguments().requireString(RENTAL_ID_KEY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = FragmentParkingPhotoRequestBinding.inflate(layoutInflater)
            .apply {
                // The camera fragment is found by its tag. If it isn't attached, the safe cast
                // makes the tap do nothing.
                takePhotoButton.setOnClickListener {
                    (childFragmentManager.findFragmentByTag(REQUEST_FRAGMENT_TAG) as? PhotoRequestFragment)
                        ?.launchCamera(CAMERA_TITLE_VALUE)
                }
                withoutPhotoButton.setOnClickListener {
                    OkWithCancelDialog.BUILDER.create(
                        title = MessageConstructable.Res(R.string.alert__skip_parking_photo__title),
                        message = MessageConstructable.Res(R.string.alert__skip_parking_photo__message),
                        positiveButton = MessageConstructable.Res(R.string.ui_alert_action__ok),
                        negativeButton = MessageConstructable.Res(R.string.ui_alert_action__cancel)
                    )
                        .showOnce(childFragmentManager, CONFIRM_TAG)
                }
            }
            .root
        // Idle and Completed both dismiss the progress dialog, so no spinner stays up once an
        // upload ends. An error is shown only when handle() returns non-null.
        viewModel.state.observe(this) { uiState ->
            when (uiState) {
                is ParkingPhotoUploadViewModel.UploadState.Idle -> {
                    ProgressDialogFragment.BUILDER.dismiss(childFragmentManager)
                    uiState.error?.getContentIfNotHandled()?.let {
                        showError(it)
                    }
                }
                ParkingPhotoUploadViewModel.UploadState.InProgress -> {
                    // showOnce is keyed by the builder's tag, so repeated InProgress emissions
                    // don't stack dialogs. cancelable = false keeps the user from closing it
                    // mid-upload.
                    ProgressDialogFragment.BUILDER
                        .create(
                            title = null,
                            message = MessageConstructable.Res(R.string.parking_photo__upload),
                            cancelable = false
                        ).showOnce(childFragmentManager, ProgressDialogFragment.BUILDER.TAG)
                }
                // The progress child is dismissed before this dialog closes.
                ParkingPhotoUploadViewModel.UploadState.Completed -> {
                    ProgressDialogFragment.BUILDER.dismiss(childFragmentManager)
                    dismiss()
                }
            }
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps can't close the dialog. It closes only through Completed
        // or a confirmed skip.
        isCancelable = false
        // After recreation the FragmentManager restores the camera child, so adding it again would
        // create a duplicate under the same tag.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(
                    PhotoRequestFragment.factory.createInstance(PHOTO_TAG),
                    REQUEST_FRAGMENT_TAG
                )
            }
        }
    }

    override fun onPhotoCaptured(requestCode: Int, resultUri: Uri) {
        viewModel.submitPhoto(rentalId, resultUri)
    }

    /**
     * Confirming the skip alert closes this dialog without a photo. The negative button leaves it
     * open.
     */
    override fun onPositiveClick(requestCode: Int, payload: Parcelable?) {
        dismiss()
    }

    override fun onNegativeClick(requestCode: Int, payload: Parcelable?) {
        super.onNegativeClick(requestCode, payload)
    }

    companion object Factory {

        private const val RENTAL_ID_KEY = "key:rental_id"
        private const val REQUEST_FRAGMENT_TAG = "fragment:parking_photo_request"
        private const val CONFIRM_TAG = "fragment:confirm_leave"
        /**
         * This is the request code handed to the photo fragment. onPhotoCaptured ignores
         * requestCode.
         */
        private const val PHOTO_TAG = 901
        private const val CAMERA_TITLE_VALUE = "parking_photo"

        fun newInstance(rentalId: String) = ParkingPhotoRequestDialogFragment()
            .apply {
                arguments = bundleOf(RENTAL_ID_KEY to rentalId)
            }
    }
}

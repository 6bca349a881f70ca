/*
 * Lets a host fragment or activity take a photo with the system camera app, or receive a gallery
 * pick, and hands the resulting Uri back to that host through a listener interface. createInstance
 * stores two request codes in the arguments, and the permission code and state keys are derived
 * from them. launchCamera either asks for CAMERA permission and remembers the file name until the
 * grant arrives, or creates a cache file and starts the capture intent. onActivityResult routes
 * each result by its request code, and the file and Uri are kept in instance state so they survive
 * recreation.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.quavedor.common.hasManifestPermission
import com.quavedor.common.hasPermission
import com.quavedor.common.showSnackbar
import com.quavedor.common.startAppSettings
import com.quavedor.common.view.dialogs.OkWithCancelDialog
import com.quavedor.common.view.dialogs.showOnce
import java.io.File
import java.io.IOException

class PhotoRequestFragment : Fragment(), OkWithCancelDialog.OkWithCancelDialogListener {

  companion object Factory {
    /**
     * Removes the same subfolder that tempDir writes into, including any captured file whose Uri
     * was already delivered, and returns false if anything could not be deleted.
     */
    fun deleteCameraCache(context: Context) = File(context.cacheDir, "camera_temp_images").deleteRecursively()

    /**
     * The defaults are 901 and 902, and the two codes should differ: if they are equal,
     * onActivityResult checks the camera code first, so the gallery branch is never reached.
     */
    fun createInstance(
        cameraRequestCode: Int = 901,
        galleryRequestCode: Int = 902
    ): PhotoRequestFragment {
      val fragment = PhotoRequestFragment()
      val requestCodeBundle =
          bundleOf(
            PhotoRequestFragment.CAMERA_REQUEST_CODE_KEY to cameraRequestCode,
            PhotoRequestFragment.GALLERY_REQUEST_CODE_KEY to galleryRequestCode
          )
      fragment.arguments = requestCodeBundle

      return fragment
    }

    private const val CAMERA_REQUEST_CODE_KEY = "key:request_camera_code"
    private const val GALLERY_REQUEST_CODE_KEY = "key:request_gallery_code"
  }

  private val cameraRequestCode: Int by lazy { requireArguments().getInt(CAMERA_REQUEST_CODE_KEY) }

  private val galleryRequestCode: Int by lazy { requireArguments().getInt(GALLERY_REQUEST_CODE_KEY) }

  /**
   * The offset keeps the permission code apart from the activity-result codes; with the default
   * camera code 901 it is 1901.
   */
  private val permissionRequestCode: Int by lazy {
    cameraRequestCode + 1000
  }
  /**
   * Suffixing the camera code, giving for example "key:camera_file901", keeps state keys distinct
   * between instances that use different codes.
   */
  private val cameraFileKey: String by lazy {
    "key:camera_file$cameraRequestCode"
  }
  private val cameraFileUriKey: String by lazy {
    "key:camera_file_uri$cameraRequestCode"
  }

  private val tempDir: File by lazy {
    File(requireContext().cacheDir, "camera_temp_images").also { it.mkdirs() }
  }

  private lateinit var cameraFile: File
  private lateinit var cameraFileUri: Uri

  // Store file name for use after permission request
  private var pendingFileName: String? = null

  /**
   * This is resolved on every access, and the parent fragment is preferred over the activity; the
   * cast throws if that host does not implement the interface.
   */
  private val cameraListener: PhotoCameraListener
    get() = (parentFragment ?: activity) as PhotoCameraListener

  private val galleryListener: PhotoGalleryListener
    get() = (parentFragment ?: activity) as PhotoGalleryListener

  /**
   * Returns true only when hasPermission is false and hasManifestPermission is true for CAMERA,
   * and launchCamera treats true as the cue to request permission.
   */
  private fun hasCameraPermission(): Boolean {
    return !requireContext().hasPermission(Manifest.permission.CAMERA) &&
            requireContext().hasManifestPermission(Manifest.permission.CAMERA)
  }

  /**
   * Prefers the parent fragment's view, otherwise the first child of the activity's content frame;
   * when it returns null, the snackbar calls below are skipped.
   */
  private fun findRootView(): View? {
    return parentFragment?.view ?: run {
      val topView = activity?.findViewById<View>(android.R.id.content)
      if (topView is ViewGroup) {
        topView.getChildAt(0)
      } else {
        null
      }
    }
  }

  /**
   * onRequestPermissionsResult reads this name back so it can call launchCamera again after the
   * grant.
   */
  private fun requestCameraPermission(fileName: String) {
    pendingFileName = fileName
    requestPermissions(arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
  }

  private fun showPermissionError() {
    OkWithCancelDialog.createFromResources(
        title = R.string.alert__camera__permission_error__title,
        message = R.string.alert__camera__permission_error__message,
        positiveButton = R.string.menu__settings
    ).showOnce(childFragmentManager, "permissionErrorTag")
  }

  fun launchCamera(fileName: String) {
    if (hasCameraPermission()) {
      requestCameraPermission(fileName)
    } else {
      try {
        cameraFile = File(tempDir, fileName)
        // The authority passed is the app's package name, so a FileProvider with exactly that
        // authority must be declared, or getUriForFile throws.
        cameraFileUri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName,
            cameraFile
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
          putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri)
        }

        startActivityForResult(intent, cameraRequestCode)
      } catch (e: IOException) {
        findRootView()
            ?.showSnackbar(R.string._error_cant_create_new_file_camera, 0)

        return
      } catch (e: ActivityNotFoundException) {
        findRootView()
            ?.showSnackbar(R.string._error_cant_open_camera, 0)
        return
      }
    }
  }

  /**
   * Any positive click from a child dialog opens the app settings, whatever its requestCode or
   * data.
   */
  override fun onPositiveClick(
      requestCode: Int,
      data: Parcelable?
  ) {
    requireContext().startAppSettings()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
    // Non-OK results notify no listener; a cancelled camera request still deletes its file below.
    if (resultCode != Activity.RESULT_OK && requestCode != cameraRequestCode) {
      val message = "Photo request canceled by user, result code: $resultCode"
      return
    }

    if (requestCode == cameraRequestCode) {
      // Only OK and CANCELED are handled, so any other camera result code does nothing and leaves
      // the file in place.
      when (resultCode) {
        Activity.RESULT_OK -> {
          cameraListener.onPhotoCaptured(cameraRequestCode, cameraFileUri)
        }
        Activity.RESULT_CANCELED -> {
          cameraFile.delete()
        }
      }
    } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && dataIntent != null) {
      // A RESULT_OK gallery intent that carries no data Uri throws IllegalStateException through
      // error().
      galleryListener.onGalleryPicked(
          galleryRequestCode,
          dataIntent.data ?: error("Gallery intent returned RESULT_OK but Uri was null")
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Restores the file and Uri so that a camera result arriving after recreation can still reach
    // the listener or delete the file; the keys read the arguments, which are already set.
    savedInstanceState?.let {
      it.getParcelable<Uri>(cameraFileUriKey)?.let { uri ->
        cameraFileUri = uri
      }

      it.getSerializable(cameraFileKey)?.let { file ->
        cameraFile = file as File
      }
    }
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
    // A denial, a cancelled request with empty grantResults, or any other request code all fall
    // through to the settings dialog.
    if (requestCode == permissionRequestCode && grantResults.isNotEmpty() &&
        grantResults[0] == PackageManager.PERMISSION_GRANTED
    ) {
      val fileName = pendingFileName
      if (fileName != null) {
        launchCamera(fileName)
      } else {
        timber.log.Timber.d("File name after permission request result is null")
      }
    } else {
      showPermissionError()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // If lateinit properties are not initialized, skip saving instance state
    if (::cameraFile.isInitialized && ::cameraFileUri.isInitialized) {
      outState.putSerializable(cameraFileKey, cameraFile)
      outState.putParcelable(cameraFileUriKey, cameraFileUri)
    }
  }
}

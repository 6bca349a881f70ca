/*
 * Implemented by a PhotoRequestFragment host to receive the captured photo's Uri.
 */
package app.camera

import android.net.Uri

interface PhotoCameraListener {

  fun onPhotoCaptured(requestCode: Int, uri: Uri)
}

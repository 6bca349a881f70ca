/*
 * Implemented by a PhotoRequestFragment host to receive a gallery pick's Uri.
 */
package app.camera

import android.net.Uri

interface PhotoGalleryListener {

  fun onGalleryPicked(requestCode: Int, uri: Uri)
}

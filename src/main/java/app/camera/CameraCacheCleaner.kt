/*
 * Deletes the camera's temporary image folder through PhotoRequestFragment's companion.
 */
package app.camera

import android.content.Context

class CameraCacheCleaner(private val context: Context) {

  fun clearCache() {
    PhotoRequestFragment.Factory.deleteCameraCache(context)
  }
}

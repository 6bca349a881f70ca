package com.quavedor.feature.documentupload

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Taps [source] on [activity], then answers the camera request it starts as the camera app would: a
 * [width] x [height] photo in the file the request named. The rider has allowed the camera.
 */
fun takePhoto(activity: Activity, source: View, width: Int, height: Int) {
    shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
    source.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val request = shadowOf(activity).nextStartedActivityForResult.intent
    val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    File(activity.cacheDir, "camera_temp_images/${output.lastPathSegment}").outputStream().use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
}

/*
 * Single-method callback that reports which photo Uri the user chose to remove.
 */
package com.quavedor.feature.reportproblem.photo

import android.net.Uri

fun interface RemovePhotoClickListener {

    fun onRemovePhoto(photo: Uri)

}

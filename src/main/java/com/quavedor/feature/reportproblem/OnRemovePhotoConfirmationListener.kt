/*
 * Callback a host implements to learn which photo the user confirmed removing.
 */
package com.quavedor.feature.reportproblem

import android.net.Uri

internal interface OnRemovePhotoConfirmationListener {

    fun onRemovePhotoConfirmed(photoUri: Uri)
}

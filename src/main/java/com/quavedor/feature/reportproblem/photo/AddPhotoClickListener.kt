/*
 * Callback invoked when the user taps the add-photo item in a photo list.
 */
package com.quavedor.feature.reportproblem.photo

interface AddPhotoClickListener {

    fun onAddPhotoClick()

}

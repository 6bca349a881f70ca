/*
 * When run, hides the progress bar and resets its start time to -1, undoing what
 * ShowProgressRunnable sets.
 */
package com.quavedor.common.view

import android.view.View

internal class HideProgressRunnable(private val progressBar: ContentLoadingMaterialProgressBar) : Runnable {

    override fun run() {
        progressBar.visibility = View.GONE
        progressBar.setStartTime(-1L)
    }
}

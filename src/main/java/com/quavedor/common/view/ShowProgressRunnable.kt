/*
 * Records the current time as the progress bar's start time, then makes the bar visible.
 */
package com.quavedor.common.view

import android.view.View

internal class ShowProgressRunnable(private val progressBar: ContentLoadingMaterialProgressBar) : Runnable {
    override fun run() {
        progressBar.setStartTime(System.currentTimeMillis())
        progressBar.visibility = View.VISIBLE
    }
}

/*
 * Starts a review flow from the given Activity.
 */
package com.quavedor.appreview

import android.app.Activity

interface ReviewLauncher {
    fun launch(activity: Activity)
}

/*
 * Builds the ReviewLauncher for one review type from a Context.
 */
package com.quavedor.appreview

import android.content.Context

interface AppReviewTypeFactory {
    fun createReviewLauncher(context: Context): ReviewLauncher
}

/*
 * androidx.startup Initializer with no dependencies. It asks the subclass for a review type,
 * builds that type's ReviewLauncher and records the type in AppReviewTypeRegistry.
 */
package com.quavedor.appreview

import android.content.Context
import androidx.startup.Initializer

abstract class AbstractInitProvider : Initializer<ReviewLauncher> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    abstract fun getReviewType(): AppReviewTypeFactory

    override fun create(context: Context): ReviewLauncher {
        val reviewType = getReviewType()
        val reviewLauncher = reviewType.createReviewLauncher(context)
        // getReviewType is called again here. register throws if a type already exists, so create
        // must run only once per process.
        AppReviewTypeRegistry.register(getReviewType())
        return reviewLauncher
    }
}

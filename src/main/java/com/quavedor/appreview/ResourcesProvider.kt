/*
 * Returns the given Context's Resources directly, with no caching.
 */
package com.quavedor.appreview

import android.content.Context
import android.content.res.Resources

object ResourcesProvider {
    fun getResources(context: Context) : Resources {
        return context.resources
    }
}

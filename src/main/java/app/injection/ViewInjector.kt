/*
 * Injects a View with the view injector of the Activity that KeyboardUtils.findActivity finds for
 * it. It throws IllegalStateException when no activity is found or the activity lacks
 * HasViewInjector.
 */
package app.injection

import android.view.View
import com.quavedor.common.KeyboardUtils

object ViewInjector {

    fun inject(view: View) {

        val activity = checkNotNull(KeyboardUtils.findActivity(view)) {
            "Can't retrieve activity instance from view"
        }

        if (activity is HasViewInjector) {
            activity.viewInjector.inject(view)
        } else {
            error("$activity does not implement ${HasViewInjector::class}")
        }
    }
}

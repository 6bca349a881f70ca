/*
 * Logs route lookup failures before the presenter turns them into an empty completion.
 */
package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object RouteErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "Error while retrieving route")
    }
}

package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.disposables.Disposable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Disposes the previous subscription whenever a new one is assigned.
internal class FadeDisposableProperty(initial: Disposable) : ObservableProperty<Disposable>(initial) {

    /**
     * Only the old value is disposed. Reassigning the same instance disposes the live
     * subscription.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Disposable, newValue: Disposable) {
        oldValue.dispose()
    }
}

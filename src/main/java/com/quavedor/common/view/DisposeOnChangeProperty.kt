package com.quavedor.common.view

import io.reactivex.disposables.Disposable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Disposes the previous value whenever a new one is assigned.
internal class DisposeOnChangeProperty(value: Disposable) : ObservableProperty<Disposable>(value) {

    /**
     * The old value is disposed even when the same instance is assigned again.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Disposable, newValue: Disposable) {
        oldValue.dispose()
    }
}

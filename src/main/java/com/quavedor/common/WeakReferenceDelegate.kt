/*
 * Property delegate that keeps its value only through a WeakReference, so a read gives null before
 * the first write or once the value is garbage collected.
 */
package com.quavedor.common

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T> {

    private var reference: WeakReference<T>? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return reference?.get()
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        reference = WeakReference(value)
    }
}

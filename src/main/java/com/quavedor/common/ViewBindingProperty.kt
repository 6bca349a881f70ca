/*
 * Property delegate that inflates a view binding once, when the delegate is built, with the view
 * group's context and the view group passed to the factory; every read returns that same binding.
 */
package com.quavedor.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ViewBindingProperty<in V : ViewGroup, T : ViewBinding>(
    viewGroup: V,
    viewBindingFactory: (LayoutInflater, ViewGroup) -> T
) {

    private val binding: T

    init {
        val inflater = LayoutInflater.from(viewGroup.context)
        binding = viewBindingFactory(inflater, viewGroup)
    }

    operator fun getValue(thisRef: V, property: KProperty<*>): T {
        return binding
    }
}

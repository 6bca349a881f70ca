/*
 * Delegate factories for view bindings: a fragment gets a FragmentViewBindingDelegate from a
 * View-based factory and an optional hook for when its view is destroyed, and a view group gets a
 * ViewBindingProperty that inflates at once.
 */
package com.quavedor.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    factory: (View) -> T,
    onViewDestroyed: ((T) -> Unit)? = null
) = FragmentViewBindingDelegate(this, factory, onViewDestroyed)

fun <V : ViewGroup, T : ViewBinding> V.viewBinding(
    viewBindingFactory: (LayoutInflater, ViewGroup) -> T
) = ViewBindingProperty(this, viewBindingFactory)

/**
 * The same delegates for callers that name the owner as an argument.
 */
object ViewBindings {
    // This form gives no onViewDestroyed hook.
    fun <T : ViewBinding> viewBinding(fragment: Fragment, factory: (View) -> T) = fragment.viewBinding(factory)

    fun <V : ViewGroup, T : ViewBinding> viewBinding(viewGroup: V, factory: (LayoutInflater, ViewGroup) -> T) =
        viewGroup.viewBinding(factory)
}

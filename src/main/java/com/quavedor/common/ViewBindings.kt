package com.quavedor.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    onViewDestroyed: ((T) -> Unit)? = null
) = FragmentViewBindingDelegate(this, viewBindingFactory, onViewDestroyed)

/**
 * Inflates the binding right away, when the delegate is created, not on first read.
 */
fun <T : ViewBinding> ViewGroup.viewBinding(
    viewBindingFactory: (LayoutInflater, ViewGroup) -> T
) = ViewBindingProperty(this, viewBindingFactory)

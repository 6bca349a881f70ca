/*
 * Inflates EmptyMessageViewBinding into the given parent, as a function object that takes an
 * inflater and a parent.
 */
package com.quavedor.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavedor.common.binding.EmptyMessageViewBinding

internal object EmptyMessageInflater : (LayoutInflater, ViewGroup) -> EmptyMessageViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
            EmptyMessageViewBinding.inflate(inflater, parent)
}

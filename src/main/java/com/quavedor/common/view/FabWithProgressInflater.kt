/*
 * Inflates FabWithProgressBinding into the given parent, as a function object that takes an
 * inflater and a parent.
 */
package com.quavedor.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavedor.common.binding.FabWithProgressBinding

internal object FabWithProgressInflater : (LayoutInflater, ViewGroup) -> FabWithProgressBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
            FabWithProgressBinding.inflate(inflater, parent)
}

/*
 * Wraps the two-argument ItemInfoWindowBinding.inflate as a reusable function object that takes an
 * inflater and a parent.
 */
package com.quavedor.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavedor.common.binding.ItemInfoWindowBinding

internal object ItemInfoWindowBindingFunction : (LayoutInflater, ViewGroup) -> ItemInfoWindowBinding {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup) = ItemInfoWindowBinding.inflate(p1, p2)
}

/*
 * Wraps the two-argument RemoteImageViewBinding.inflate as a reusable function object that takes
 * an inflater and a parent.
 */
package com.quavedor.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavedor.common.binding.RemoteImageViewBinding

internal object RemoteImageViewBindingFunction : (LayoutInflater, ViewGroup) -> RemoteImageViewBinding {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup) = RemoteImageViewBinding.inflate(p1, p2)
}

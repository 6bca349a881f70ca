/*
 * Function object that binds an existing loading layout view to its generated binding.
 */
package com.quavedor.common.view

import android.view.View
import app.ui.binding.LoadingBinding as FragmentLoadingBinding

internal object LoadingBindingFunction : (View) -> FragmentLoadingBinding {
  override fun invoke(p1: View) = FragmentLoadingBinding.bind(p1)
}

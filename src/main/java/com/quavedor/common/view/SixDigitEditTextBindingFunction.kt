/*
 * Function object that inflates the six-digit edit text binding into a given parent, for code that
 * takes inflation as a function.
 */
package com.quavedor.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SixDigitEditTextBinding as ViewSixDigitEditTextBinding

internal object SixDigitEditTextBindingFunction : (LayoutInflater, ViewGroup) -> ViewSixDigitEditTextBinding {

  override fun invoke(p1: LayoutInflater, p2: ViewGroup) = ViewSixDigitEditTextBinding.inflate(p1, p2)
}

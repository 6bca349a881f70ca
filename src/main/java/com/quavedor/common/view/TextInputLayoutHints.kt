/*
 * Rewrites a text input hint through a string resource formatted with the current hint.
 */
package com.quavedor.common.view

import com.google.android.material.textfield.TextInputLayout
import space.electra.R

fun TextInputLayout.addOptionalStringToHint() {
  hint = context.getString(R.string.entry_item__optional_designator, hint)
}

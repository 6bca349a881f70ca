/*
 * Builds an OK dialog from a general error title and a wrong-form-inputs message and shows it
 * through showOnce under a fixed tag.
 */
package com.quavedor.common.view

import androidx.fragment.app.FragmentManager
import com.quavedor.common.view.dialogs.OkDialog
import com.quavedor.common.view.dialogs.showOnce
import space.electra.R

object WrongFormInputsWarning {
  fun showWrongFormInputsWarning(fragmentManager: FragmentManager) {
    OkDialog.BUILDER.createFromResources(
      R.string.alert__general_error__title,
      R.string._error_wrong_form_inputs
    ).showOnce(fragmentManager, "FixInputsWarningTag")
  }
}

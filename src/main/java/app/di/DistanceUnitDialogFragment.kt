/*
 * Shows a single-choice dialog of distance unit options with the saved option preselected. Picking
 * an option saves it and closes the dialog; cancel saves nothing. onAttach injects the repository,
 * and onCreateDialog runs later, so the lateinit field is set by the time it is read.
 */
package app.di

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DistanceUnitDialogFragment : AppCompatDialogFragment() {
  companion object {
    fun newInstance() = DistanceUnitDialogFragment()
  }

  lateinit var distanceUnitRepository: DistanceUnitRepository

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.distance_units__selection__title)
      .setSingleChoiceItems(DistanceUnitOption.getLabels(requireContext()).toTypedArray(),
        distanceUnitRepository.distanceUnit.ordinal,
        DialogInterface.OnClickListener { _, which ->
          distanceUnitRepository.distanceUnit = DistanceUnitOption.values()[which]
          dismiss()
        })
      .setNegativeButton(R.string.ui_alert_action__cancel, null)
      .create()
  }

  override fun onAttach(context: Context) {
    context.distanceUnitComponent().inject(this)
    super.onAttach(context)
  }
}

package com.quavedor.common.view.birthdatetextinput

import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.threeten.bp.LocalDate
import space.electra.R
import java.util.Calendar

/**
 * A dialog that shows a [DatePicker] in a material alert dialog box.
 *
 * It's necessary to attach a [BirthdayDateDialog.OnDateSelectListener] to the parent fragment.
 * To get the desired behavior from the dialog please use the [newInstance] factory method and use
 * [showOnce] for showing it.
 */
class BirthdayDateDialog : AppCompatDialogFragment() {

    /**
     * A [BirthdayDateDialog.OnDateSelectListener] attaches to [BirthdayDateDialog], listens to the
     * user choosing a date, and returns it (i.e. via a [BirthDatePickerTextInputLayout])
     */
    interface OnDateSelectListener {
        fun onDateSelected(date: LocalDate)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog = MaterialAlertDialogBuilder(requireContext())
        .setView(R.layout.dialog_birthday_date_picker)
        .setPositiveButton(R.string.global__button__ok) { _, _ ->
            requireListener().onDateSelected(datePicker.retrieveSelectedDate())
        }
        .create().also {
            // Runs only on first creation, so a recreated dialog keeps the picker's restored date;
            // the layout passed to setView can be found on the dialog at this point.
            it.setOnShowListener { if (savedInstanceState == null && dialog != null) initDatePicker() }
        }

    private val initialDate: LocalDate? by lazy {
        arguments?.getSerializable(KEY_INITIAL_DATE) as? LocalDate
    }

    private fun initDatePicker() {
        // set initial date
        if (initialDate != null) {
            // DatePicker months start at 0 and LocalDate months at 1, hence the minus one.
            initialDate?.apply { datePicker.init(year, monthValue - 1, dayOfMonth, null) }
        } else {
            // With no initial date the picker opens on 1 January 2000.
            datePicker.init(2000, 1 - 1, 1, null)
        }

        // set max-date (today)
        val calendar = Calendar.getInstance()
        // Set to the current time, so no future birth date can be chosen.
        datePicker.maxDate =
            calendar.timeInMillis

        // set min-date (1900)
        calendar.set(1900, Calendar.JANUARY, 1)
        datePicker.minDate = calendar.timeInMillis
    }

    private val datePicker: DatePicker
        get() = requireNotNull(dialog).findViewById(R.id.datePicker)

    /**
     * Adds one because DatePicker months start at 0.
     */
    private fun DatePicker.retrieveSelectedDate() =
        LocalDate.of(year, month + 1, dayOfMonth)

    /**
     * The parent fragment must implement OnDateSelectListener, or this cast throws when OK is
     * pressed.
     */
    private fun requireListener() = parentFragment as OnDateSelectListener

    companion object {

        /**
         * Use-case specific factory.
         */
        fun newInstance(currentDate: LocalDate?) =
            BirthdayDateDialog().apply {
                // Without a date no arguments are set, so initialDate is null.
                if (currentDate != null) arguments = bundleOf(KEY_INITIAL_DATE to currentDate)
            }

        /**
         * Provides a tag for the [BirthdayDateDialog].
         */
        fun getTag(): String = TAG

        private const val KEY_INITIAL_DATE = "key:current_date"

        private val TAG = BirthdayDateDialog::class.java.name
    }
}

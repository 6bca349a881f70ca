package com.quavedor.common.view.birthdatetextinput

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.quavedor.common.duration.DateTimeFormats
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import app.ui.binding.BirthDateInputBinding as ViewBirthdateTextInputLayoutBinding
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.LocalDate
import space.electra.R

/**
 * A text input [TextInputLayout] component for displaying and choosing birth dates.
 *
 * To use this component integrate a BirthDatePickerTextInputLayout tag in your layout.
 * Then in your [Fragment] or [androidx.fragment.app.DialogFragment] implementation
 * bind the components:
 *
 * 1. attach your implementation of the
 *        [BirthdayDateDialog.OnDateSelectListener] interface and implement its
 *            `onDateSelected(date: LocalDate)` function.
 *
 * 2. bind your implementation of the `BirthdayDateDialog`'s `OnDateSelectListener` with
 *        [setupWithParentFragment]
 */
class BirthDatePickerTextInputLayout(
    context: Context,
    attrs: AttributeSet
) : TextInputLayout(context, attrs) {

    /**
     * Represents the output type of this view, to handle all cases of the current date state.
     */
    sealed class DateSelected {

        /**
         * Describes the empty case, when no date have been set.
         */
        object Empty : DateSelected()

        /**
         * Describes the case when a date has been set successfully.
         * [localDate] is the current birth date.
         */
        data class Selected(val localDate: LocalDate) : DateSelected()
    }

    private val binding: ViewBirthdateTextInputLayoutBinding by viewBinding(BirthDateLayoutInflater)

    private val formatter = DateTimeFormats.dateFormatter

    /**
     * Starts with Empty, so every subscriber receives the current selection right away.
     */
    private val selectionSubject: BehaviorSubject<DateSelected> =
        BehaviorSubject.createDefault(DateSelected.Empty)

    /**
     * Must be set through setupWithParentFragment before the field is tapped or focused, because
     * showDatePicker reads it.
     */
    private lateinit var parentFragment: Fragment

    /**
     * Every assignment, restoration included, updates both the text field and dateSelections; null
     * clears the text and emits Empty.
     */
    var birthDate: LocalDate? = null
        set(value) {
            field = value
            if (value != null) {
                selectionSubject.onNext(DateSelected.Selected(value))
                binding.birthDateEditText.setText(value.format(formatter))
            } else {
                selectionSubject.onNext(DateSelected.Empty)
                binding.birthDateEditText.setText(null)
            }
        }

    /**
     * Emits an event if the date has been successfully set or if it has been reset (in this case
     * [DateSelected.Empty] is emitted).
     */
    val dateSelections: Observable<DateSelected>
        get() = selectionSubject

    init {
        setHint(context.getString(R.string.attributes__user__birthdate))

        setupListeners()
    }

    /**
     * Sets the [Fragment] that owns the date dialog and receives the selected date.
     */
    fun <T> setupWithParentFragment(fragment: T)
            where T : Fragment, T : BirthdayDateDialog.OnDateSelectListener {
        this.parentFragment = fragment
    }

    /**
     * The date is stored as a Serializable next to the superclass state, and as null when no date
     * is set.
     */
    override fun onSaveInstanceState(): Parcelable? = bundleOf(
        KEY_LOCAL_DATE to birthDate,
        KEY_SUPER_STATE to super.onSaveInstanceState()
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // Assigning here also re-emits the restored date on dateSelections.
            birthDate = state.getSerializable(KEY_LOCAL_DATE) as LocalDate?
            super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private fun setupListeners() {
        // Without a key listener the keyboard cannot edit the text, so the date only comes from
        // the picker.
        binding.birthDateEditText.keyListener = null
        binding.birthDateEditText.setOnClickListener { showDatePicker() }
        // A tap that only moves focus to the field does not fire the click listener, so gaining
        // focus also opens the picker.
        binding.birthDateEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showDatePicker()
        }
    }

    private fun showDatePicker() {
        val dateDialog = BirthdayDateDialog.newInstance(birthDate)
        // Shown with the parent fragment's child manager, so the dialog's parentFragment is the
        // listener it casts to.
        dateDialog.showOnce(parentFragment.childFragmentManager, BirthdayDateDialog.getTag())
    }

    companion object {

        private const val KEY_SUPER_STATE = "key:super_state"
        private const val KEY_LOCAL_DATE = "key:local_date"
    }
}

/*
 * Shows the birth date edit screen, passing the picker's date selections and submit taps to the
 * presenter and drawing the states it renders back. Submit comes from either the progress button
 * or the retry action on the error snackbar, merged into one stream. A loaded state drives the
 * button's spinner, the snackbar and the field's error text, while the idle state finishes the
 * button and leaves the screen. The field is filled from the navigation argument's profile only on
 * first creation, and the date dialog's callback writes into the same field.
 */
package com.quavedor.feature.settings.editprofile.birthdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.EditBirthDateBinding
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.getStringFormatted
import com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout
import com.quavedor.common.view.birthdatetextinput.BirthdayDateDialog
import com.quavedor.data.profile.model.ProfileStepDataInvalidError
import com.quavedor.feature.settings.base.BindingMvpFragment
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.threeten.bp.LocalDate
import space.electra.R

class EditBirthDateFragment: BindingMvpFragment<BirthDateView, BirthDatePresenter, EditBirthDateBinding>(),
    BirthDateView, BirthdayDateDialog.OnDateSelectListener {
    /**
     * Resolved on the first get(), which createPresenter performs.
     */
    @Inject lateinit var presenter: Lazy<BirthDatePresenter>
    override fun createPresenter(): BirthDatePresenter = presenter.get()

    // Emits when a failed submit is retried from the error snackbar
    private val submitSubject = PublishSubject.create<Unit>()


    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): EditBirthDateBinding {
        return EditBirthDateBinding.inflate(layoutInflater, container, false)
    }
    /**
     * Taken from the field once, on first access, so contentBinding must be available by then;
     * later reads reuse the same stream.
     */
    override val birthDate: Observable<BirthDatePickerTextInputLayout.DateSelected>
        by lazy { contentBinding.birthDateTextInputLayout.dateSelections}

    override fun render(viewState: BirthDateViewState) {
        when {
            // IdleState is matched by equality and means the submit finished: the button shows its
            // finish image, then the screen pops back.
            viewState == BirthDateViewState.IdleState -> {
                formBinding.fabProgressDoneEditProfile.fabProgressCircle.showFinishImage()
                findNavController().navigateUp()
            }

            viewState is BirthDateViewState.State -> renderLoadedState(viewState)
        }
    }

    private fun renderLoadedState(viewState: BirthDateViewState.State) {
        val fab = formBinding.fabProgressDoneEditProfile
        // Any other progress value leaves the button as it is.
        when (viewState.progressState) {
            BirthDateViewState.ProgressState.IN_PROGRESS -> fab.fabProgressCircle.showProgress()
            BirthDateViewState.ProgressState.IDLE -> fab.fabProgressCircle.hideProgress()

            else -> {}
        }
        // No error clears any shown snackbar; an unknown error shows one whose action re-emits a
        // submit, so a retry reaches the presenter through continueClicks just like a button tap.
        when(viewState.otherError) {
            null -> dismissSnackbar()
            BirthDateViewState.ViewError.UNKNOWN_ERROR -> showErrorSnackbar {
                submitSubject.onNext(Unit)
            }

            else -> {}
        }

        showBirthDateError(
            viewState.isBirthDateValid,
            viewState.ageInvalid,
            contentBinding.birthDateTextInputLayout
        )
    }
    private fun showBirthDateError(
        valid: Boolean,
        ageError: ProfileStepDataInvalidError.AgeError?,
        layout: TextInputLayout
    ) {
        // Checks run in order: an invalid date wins over any age error; a MustBeGreaterThanOrEqual
        // error puts its min into the message, e.g. min 18 gives the greater-than-or-equal text
        // with "18"; any other age error gets the unknown message. A null result clears the field
        // error.
        fun errorMessage(): String? {
            return when {
                valid && ageError == null -> null
                valid.not() -> requireContext().getStringFormatted(
                    R.string.validation_error___format,
                    R.string.attributes__user__birthdate,
                    R.string.validation_error__invalid
                )

                ageError is ProfileStepDataInvalidError.AgeError.MustBeGreaterThanOrEqual -> with(requireContext()) {
                    getString(R.string.validation_error___format,
                        getString(R.string.attributes__user__age),
                        getString(
                            R.string.validation_error__greater_than_or_equal_to,
                            ageError.min.toString()
                        ))
                }

                else -> requireContext().getStringFormatted(
                    R.string.validation_error___format,
                    R.string.attributes__user__age,
                    R.string.validation_error___unknown
                )
            }
        }

        layout.setError(errorMessage())
    }
    /**
     * Both sources emit Unit, so the presenter cannot tell a retry from a tap.
     */
    override fun continueClicks(): Observable<Unit> {
        return Observable.merge(
            submitSubject,
            formBinding.fabProgressDoneEditProfile.fabProgressCircle.clicks()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.birthDateTextInputLayout.setupWithParentFragment(this)
        // Only on first creation, so a recreated view is not reset to the profile's stored date.
        if(savedInstanceState == null) populateBirthDate()
        KeyboardUtils.setup(contentBinding.birthDateTextInputLayout)
    }

    private fun populateBirthDate() {
        contentBinding.birthDateTextInputLayout.birthDate = args.userProfile.birthDate
    }

    /**
     * A date picked in the dialog replaces the field's current value.
     */
    override fun onDateSelected(localDate: LocalDate) {
        contentBinding.birthDateTextInputLayout.birthDate = localDate
    }

    private val args: EditBirthDateFragmentArgs by navArgs()

}

/*
 * Drives the profile registration form. It exposes each field's input as an observable stream for
 * the presenter and applies the presenter's view state back onto the form. render maps the state's
 * sendProfileViewState to progress indicator changes, field errors, a warning dialog or a retry
 * snackbar. Name and address bindings are bound onto the same root in onViewCreated, and every
 * accessor for them calls requireNotNull, so the change-stream methods and the input layout
 * lambdas work only after that point. A retry from the snackbar is pushed into a subject merged
 * with the submit button clicks, so the presenter sees it as an ordinary submit.
 */
package com.quavedor.feature.register.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.SingleEvent
import com.quavedor.common.getStringFormatted
import com.quavedor.common.requestAutoFill
import com.quavedor.common.rxCountrySelected
import com.quavedor.common.setValidationError
import com.quavedor.common.showSnackbarIndefinite
import com.quavedor.common.showValidationErrorToast
import com.quavedor.common.view.WrongFormInputsWarning
import com.quavedor.common.view.addOptionalStringToHint
import com.quavedor.common.view.birthdatetextinput.BirthdayDateDialog
import com.quavedor.common.viewBinding
import app.config.map.DefaultConfig
import com.quavedor.data.profile.model.ProfileStepDataInvalidError
import app.ui.binding.AddressFormBinding
import app.ui.binding.BirthDateBinding as FragmentRegisterProfileBinding
import app.ui.binding.NameFieldsBinding
import app.injection.InjectableMvpFragment
import app.profile.AddressDataValidationResult
import app.profile.IdentificationDataValidationResult
import registration.callbacks.RegistrationCallbacks as NextStepListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.LocalDate
import space.electra.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements both the MVP view contract and the birth date dialog's callback, so picked dates
 * arrive through onDateSelected.
 */
class RegisterProfileFragment :
        InjectableMvpFragment<RegisterProfileView, ProfilePresenter>(),
        RegisterProfileView, BirthdayDateDialog.OnDateSelectListener {

    companion object {
        fun create(): RegisterProfileFragment {
            return RegisterProfileFragment()
        }
    }

    /**
     * Wrapped in dagger Lazy, so the presenter is resolved only when createPresenter calls get.
     */
    @Inject
    lateinit var presenter: Lazy<ProfilePresenter>

    private val binding: FragmentRegisterProfileBinding by viewBinding(FragmentRegisterProfileBinding::bind)
    /**
     * Null until onViewCreated binds it; requireAddressBinding throws IllegalArgumentException if
     * it is read earlier.
     */
    private var addressBinding: AddressFormBinding? = null
    private var nameBinding: NameFieldsBinding? = null
    /**
     * Keeps the last snackbar shown so later states can dismiss it; only showUnknownErrorSnackbar
     * assigns it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Carries snackbar retry taps into nextStepClicks; as a PublishSubject it drops taps emitted
     * while nothing is subscribed.
     */
    private val submitClicksSubject = PublishSubject.create<Unit>()
    /**
     * Building the list calls none of the lambdas, so it can be created at any time, but invoking
     * an entry requires the bindings to be set.
     */
    private val allInputLayouts: List<() -> TextInputLayout> by lazy { buildInputLayouts() }
    /**
     * clear rather than dispose in onDestroyView keeps this container usable when the view is
     * created again.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // The birth date layout is taken from the binding current at each call
    private fun buildInputLayouts(): List<() -> TextInputLayout> =
        listOf(
                { requireNameBinding().firstNameInputLayout },
                { requireNameBinding().lastNameInputLayout },
                { binding.birthDateTextInputLayout },
                { requireAddressBinding().streetInputLayout },
                { requireAddressBinding().postcodeInputLayout },
                { requireAddressBinding().stateInputLayout },
                { requireAddressBinding().cityInputLayout }
        )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        val view = inflater.inflate(R.layout.fragment_register_profile, container, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending focus timer from onDateSelected, so it cannot touch the views after
        // they are destroyed.
        disposables.clear()
    }

    private fun requireAddressBinding(): AddressFormBinding = requireNotNull(addressBinding)

    private fun requireNameBinding(): NameFieldsBinding = requireNotNull(nameBinding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both bindings must be set before the next calls, which all reach them through
        // requireNameBinding or requireAddressBinding.
        addressBinding = AddressFormBinding.bind(binding.root)
        nameBinding = NameFieldsBinding.bind(binding.root)

        applyOptionalFieldVisibility()
        binding.birthDateTextInputLayout.setupWithParentFragment(this)
        focusFirstName()
        view.requestAutoFill()
    }

    /**
     * Picks one error text for the birth date layout. A valid date with no age error clears it. An
     * invalid date shows the invalid message whatever the age error is. A valid date with
     * MustBeGreaterThanOrEqual shows the age message with its minimum; a min of 18 is inserted as
     * the text "18". Any other age error gets the unknown message.
     */
    private fun showBirthDateError(
            isBirthDateValid: Boolean,
            ageError: ProfileStepDataInvalidError.AgeError?,
            layout: TextInputLayout
    ) {
        val clearError = isBirthDateValid && ageError == null

        layout.error = when {
            clearError -> {
                null
            }
            isBirthDateValid.not() -> {
                getStringFormatted(
                        requireContext(),
                        R.string.validation_error___format,
                        R.string.attributes__user__birthdate,
                        R.string.validation_error__invalid
                )
            }
            // The is check smart-casts ageError, so min can be read in this branch.
            ageError is ProfileStepDataInvalidError.AgeError.MustBeGreaterThanOrEqual -> {
                requireContext().run {
                    getString(
                            R.string.validation_error___format,
                            getString(R.string.attributes__user__age),
                            getString(
                                    R.string.validation_error__greater_than_or_equal_to,
                                    ageError.min.toString()
                            )
                    )
                }
            }
            else -> {
                getStringFormatted(
                        requireContext(),
                        R.string.validation_error___format,
                        R.string.attributes__user__age,
                        R.string.validation_error___unknown
                )
            }
        }
    }

    /**
     * Clears field errors and closes the retry snackbar together; used when a new submit starts or
     * the form returns to Initial.
     */
    private fun resetValidation() {
        clearInputErrors()
        dismissSnackbar()
    }

    private fun clearInputErrors() {
        // Covers only the seven layouts in allInputLayouts. Middle name errors are not reset here.
        allInputLayouts.forEach { fn ->
            fn().error = null
        }
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    /**
     * Maps each submission state onto the progress button, field errors and snackbar. The when
     * covers every State case, so adding a new case requires a branch here.
     */
    private fun handleAction(action: ProfileViewState.State) {
        val fabBinding = binding.nextStepFabRegisterProfile

        when (action) {
            ProfileViewState.State.Submitted -> {
                fabBinding.fabProgressCircle.showProgress()
                resetValidation()
            }
            ProfileViewState.State.Completed -> {
                fabBinding.fabProgressCircle.showFinishImage()
                (activity as NextStepListener).onRegistrationFinished()
            }
            ProfileViewState.State.Initial -> {
                fabBinding.fabProgressCircle.hideProgress()
                resetValidation()
            }
            ProfileViewState.State.Cancelled -> {
                fabBinding.fabProgressCircle.hideProgress()
                // The snackbar is shown before field errors are cleared. resetValidation is not
                // used here because it would dismiss the snackbar just created.
                showUnknownErrorSnackbar()
                clearInputErrors()
            }
            is ProfileViewState.State.Error -> {
                fabBinding.fabProgressCircle.hideProgress()
                showValidationErrors(
                        action.idValid,
                        action.addressValid,
                        action.shouldShowWarningDialog
                )
                // Runs after the errors are shown, so a retry snackbar left from an earlier
                // Cancelled state does not stay over the form.
                dismissSnackbar()
            }
        }
    }

    private fun showDialogIfNeeded(event: SingleEvent<ProfileViewState.WarningDialogEvent>) {
        // A null result fails the is check, so no dialog is shown in that case.
        val isContent = event.getContentIfNotHandled() is ProfileViewState.WarningDialogEvent

        if (isContent) {
            WrongFormInputsWarning.showWrongFormInputsWarning(childFragmentManager)
        }
    }

    /**
     * Reads three DefaultConfig flags. isRoutingEnabled shows the middle name field and marks it
     * optional, or hides it with GONE. isLocalizationEnabled marks state as optional. isEnabled
     * marks postcode as optional. It is called from onViewCreated, so each newly created view is
     * marked this way.
     */
    private fun applyOptionalFieldVisibility() {
        val middleNameVisible = DefaultConfig.isRoutingEnabled

        with(requireNameBinding().middleNameInputLayout) {
            visibility = if (middleNameVisible) View.VISIBLE else View.GONE

            if (middleNameVisible) {
                addOptionalStringToHint()
            }
        }

        if (DefaultConfig.isLocalizationEnabled) {
            requireAddressBinding().stateInputLayout.addOptionalStringToHint()
        }

        if (DefaultConfig.isEnabled) {
            requireAddressBinding().postcodeInputLayout.addOptionalStringToHint()
        }
    }

    /**
     * Shows the warning dialog first, then writes errors into the name, birth date and address
     * layouts. Country has no input layout, so its error is shown as a toast instead.
     */
    private fun showValidationErrors(
            idValidState: IdentificationDataValidationResult,
            addressValidState: AddressDataValidationResult,
            shouldShowWarningDialog: SingleEvent<ProfileViewState.WarningDialogEvent>
    ) {
        showDialogIfNeeded(shouldShowWarningDialog)

        with(requireNameBinding()) {
            idValidState.firstName.setValidationError(
                    firstNameInputLayout,
                    R.string.attributes__user__first_name
            )

            idValidState.lastName.setValidationError(
                    lastNameInputLayout,
                    R.string.attributes__user__last_name
            )
        }

        binding.birthDateTextInputLayout.apply {
            showBirthDateError(
                    idValidState.isBirthDateValid,
                    idValidState.age,
                    this
            )
        }

        with(requireAddressBinding()) {
            addressValidState.streetAddress.setValidationError(
                    streetInputLayout,
                    R.string.attributes__user__address_street
            )
            addressValidState.postcode.setValidationError(
                    postcodeInputLayout,
                    R.string.attributes__user__address_zip
            )
            addressValidState.city.setValidationError(
                    cityInputLayout,
                    R.string.attributes__user__address_city
            )
            addressValidState.state.setValidationError(
                    stateInputLayout,
                    R.string.attributes__user__address_state
            )

            // A null countryCode means no country error, and no toast is shown.
            addressValidState.countryCode?.let { countryValidationError ->
                countryValidationError.showValidationErrorToast(requireContext())
            }
        }
    }

    /**
     * Called from onViewCreated, so the first name field has focus and the keyboard is open when
     * the form appears.
     */
    private fun focusFirstName() {
        requireNameBinding().firstNameEditText.apply {
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    override fun createPresenter(): ProfilePresenter {
        return presenter.get()
    }

    /**
     * These text streams are rxbinding InitialValueObservables, which emit the field's current
     * text on subscription. The presenter therefore gets the present values without waiting for an
     * edit.
     */
    override fun cityChanges(): InitialValueObservable<CharSequence> = requireAddressBinding().cityEditText.textChanges()

    override fun streetAddressChanges(): InitialValueObservable<CharSequence> = requireAddressBinding().streetAddressEditText.textChanges()

    /**
     * The return type is inferred here; the view interface declares it as Observable<String>.
     */
    override fun countryCodeChanges() = requireAddressBinding().countryPicker.rxCountrySelected()

    override fun firstNameChanges(): InitialValueObservable<CharSequence> = requireNameBinding().firstNameEditText.textChanges()

    override fun lastNameChanges(): InitialValueObservable<CharSequence> = requireNameBinding().lastNameEditText.textChanges()

    override fun birthDateChanges() = binding.birthDateTextInputLayout.dateSelections

    override fun postcodeChanges(): InitialValueObservable<CharSequence> = requireAddressBinding().postcodeEditText.textChanges()

    override fun middleNameChanges(): InitialValueObservable<CharSequence> = requireNameBinding().middleNameEditText.textChanges()

    override fun stateChanges(): InitialValueObservable<CharSequence> = requireAddressBinding().stateEditText.textChanges()

    /**
     * Button clicks and snackbar retries are merged into one stream, so the presenter cannot tell
     * them apart.
     */
    override fun nextStepClicks(): Observable<Unit> = Observable.merge(
            binding.nextStepFabRegisterProfile.fabProgressCircle.clicks(),
            submitClicksSubject
    )

    override fun onDateSelected(localDate: LocalDate) {
        // Setting the date here fills the field after the dialog picks it.
        binding.birthDateTextInputLayout.birthDate = localDate

        // Move focus to the field below the birth date after a short delay
        disposables += Single.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // focusSearch with FOCUS_DOWN finds the next focusable view below the birth
                    // date layout, and that view gets focus and the keyboard.
                    binding.birthDateTextInputLayout.focusSearch(View.FOCUS_DOWN).let { view ->
                        view.requestFocus()
                        KeyboardUtils.showKeyboard(view)
                    }
                }
    }

    private fun showUnknownErrorSnackbar() {
        // The snackbar stays until it is dismissed. Its retry action emits into
        // submitClicksSubject and so starts a new submit.
        snackbar = showSnackbarIndefinite(R.string.alert__unknown_error__message) {
            setAction(
                    R.string._action_retry
            ) {
                submitClicksSubject.onNext(Unit)
            }
        }
    }

    /**
     * Only sendProfileViewState is read from the view state; all other UI changes follow from
     * handleAction.
     */
    override fun render(viewState: ProfileViewState) {
        handleAction(viewState.sendProfileViewState)
    }
}

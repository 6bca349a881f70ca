/*
 * Edits the user's postal address: the fragment exposes text changes, country picks and submit
 * taps as streams for its presenter, and renders EditAddressViewState, whose SendState drives the
 * progress button, field errors, snackbar and navigation. The form binding lives from
 * onViewCreated to onDestroyView, so intent getters and rendering only work while the view exists.
 * Submits come from the done button or from a retry offered after an error.
 */
package com.quavedor.feature.settings.editprofile.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.config.map.DefaultConfig
import app.ui.binding.AddressFormBinding
import app.ui.binding.EditAddressBinding as FragmentEditAddressBinding
import app.profile.AddressDataValidationResult
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.rxCountrySelected
import com.quavedor.common.setValidationError
import com.quavedor.common.showValidationErrorToast
import com.quavedor.common.view.WrongFormInputsWarning
import com.quavedor.common.view.addOptionalStringToHint
import com.quavedor.feature.settings.base.BindingMvpFragment
import com.quavedor.feature.settings.editprofile.address.EditAddressViewState.SendState
import com.quavedor.feature.settings.editprofile.address.EditAddressViewState.WarningDialogState
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import space.electra.R

class EditAddressFragment
    : BindingMvpFragment<EditAddressView, EditAddressPresenter, FragmentEditAddressBinding>(),
        EditAddressView {

    @Inject
    lateinit var presenter: dagger.Lazy<EditAddressPresenter>

    // Emits a new submit when the user retries from the error snackbar
    private val submitSubject = PublishSubject.create<Unit>()

    // Bound in onViewCreated and cleared in onDestroyView
    private var addressInputsBinding: AddressFormBinding? = null

    // Built on first access and then reused, so the presenter and showValidationErrors share one
    // warning-dialog subject.
    private val submitSubjectHolder = lazy { PublishSubject.create<Unit>() }

    private val args: EditAddressFragmentArgs by navArgs()

    override fun createPresenter() = presenter.get()

    // Each text getter builds a new observable from the current binding; it emits the field's
    // current text as soon as it is subscribed.
    override val cityTextIntent: InitialValueObservable<CharSequence>
        get() = requireBinding().cityEditText.textChanges()

    override val postcodeAddressTextIntent: InitialValueObservable<CharSequence>
        get() = requireBinding().postcodeEditText.textChanges()

    override val stateTextIntent: InitialValueObservable<CharSequence>
        get() = requireBinding().stateEditText.textChanges()

    override val streetAddressTextIntent: InitialValueObservable<CharSequence>
        get() = requireBinding().streetAddressEditText.textChanges()

    override val finishClicksIntent: Observable<Unit>
        get() {
            // Merged so that a retry pushed into submitSubject reaches the presenter exactly like
            // a tap on the done button.
            val finishClicks = formBinding.fabProgressDoneEditProfile.fabProgressCircle.clicks()
            return Observable.merge(submitSubject, finishClicks)
        }

    // replay(1).refCount() lets later subscribers to this returned stream get the last picked
    // country while any stay subscribed; each getter access builds a separate stream.
    override val countrySelectedIntent: Observable<String>
        get() = requireBinding().countryPicker
                .rxCountrySelected()
                .replay(1)
                .refCount()

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard before the binding is nulled, because it needs the street field.
        KeyboardUtils.hideKeyboard(requireBinding().streetAddressEditText)
        addressInputsBinding = null
    }

    override fun inflateContent(
            inflater: LayoutInflater,
            container: ViewGroup,
            savedInstanceState: Bundle?
    ): FragmentEditAddressBinding {
        return FragmentEditAddressBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressInputsBinding = AddressFormBinding.bind(contentBinding.root)

        // Prefills only on first creation, so restored input is not overwritten by the profile
        // from the navigation arguments.
        if (savedInstanceState == null) {
            populateProfile()
        }

        KeyboardUtils.showKeyboard(requireBinding().streetAddressEditText)
        showRequiredFieldErrors()
    }

    override fun render(viewState: EditAddressViewState) {
        handleViewEffect(viewState.state)
    }

    private fun handleViewEffect(sendState: SendState) {
        val fabProgressProfile = formBinding.fabProgressDoneEditProfile
        when (sendState) {
            SendState.Submitting -> {
                // Submitting clears old errors and any snackbar, then shows progress on the done
                // button.
                resetFormState()
                fabProgressProfile.fabProgressCircle.showProgress()
            }
            SendState.Submitted -> {
                fabProgressProfile.fabProgressCircle.showFinishImage()
                // Submitted shows the finish image and leaves the screen by navigating up.
                findNavController().navigateUp()
            }
            SendState.Idle -> {
                resetFormState()
                fabProgressProfile.fabProgressCircle.hideProgress()
            }
            SendState.Dismissed -> {
                fabProgressProfile.fabProgressCircle.hideProgress()
                // Dismissed offers a retry: the callback given to showErrorSnackbar pushes Unit
                // into submitSubject, which finishClicksIntent merges in, so the presenter sees a
                // new submit.
                emitRetry()
                clearErrors()
            }
            is SendState.Error -> {
                fabProgressProfile.fabProgressCircle.hideProgress()
                // Error hides progress and any snackbar, then marks invalid fields and may show
                // the warning dialog.
                dismissSnackbar()
                showValidationErrors(sendState.addressValidity, sendState.shouldShowWarningDialog)
            }
        }
    }

    override val warningDialogShownIntent: Subject<Unit>
        get() = submitSubjectHolder.value

    private fun emitRetry() = showErrorSnackbar { submitSubject.onNext(Unit) }

    private fun resetFormState() {
        clearErrors()
        dismissSnackbar()
    }

    private fun clearErrors() {
        // Clears only the street, postcode, state and city layouts listed in buildInputLayoutGetters.
        inputLayouts.forEach { it().error = null }
    }

    // Sets no errors: it only appends an optional marker to the state hint when localization is
    // enabled, and to the postcode hint when DefaultConfig's isEnabled holds.
    private fun showRequiredFieldErrors() = with(DefaultConfig) {
        if (isLocalizationEnabled) {
            val stateInputLayout = requireBinding().stateInputLayout
            stateInputLayout.addOptionalStringToHint()
        }

        if (isEnabled) {
            val postcodeInputLayout = requireBinding().postcodeInputLayout
            postcodeInputLayout.addOptionalStringToHint()
        }
    }

    private fun populateProfile() {
        with(requireBinding()) {
            args.userProfile.apply {
                streetAddressEditText.setText(addressStreet)
                postcodeEditText.setText(addressZip)
                cityEditText.setText(addressCity)
                stateEditText.setText(addressState)
                countryPicker.setCountryForNameCode(addressCountryCode)
            }
        }
    }

    private fun showValidationErrors(
            result: AddressDataValidationResult,
            warningDialogState: WarningDialogState
    ) = with(requireBinding()) {
        setValidationError(result.streetAddress, streetInputLayout, R.string.attributes__user__address_street)
        setValidationError(result.postcode, postcodeInputLayout, R.string.attributes__user__address_zip)
        setValidationError(result.state, stateInputLayout, R.string.attributes__user__address_state)
        setValidationError(result.city, cityInputLayout, R.string.attributes__user__address_city)

        // Country has no input layout here, so a non-null country result is shown as a toast.
        result.countryCode?.also {
            it.showValidationErrorToast(requireContext())
        }

        // Only SHOW opens the dialog and then emits Unit on warningDialogShownIntent, so the
        // presenter learns that it was shown.
        when (warningDialogState) {
            WarningDialogState.SHOW -> {
                WrongFormInputsWarning.showWrongFormInputsWarning(childFragmentManager)
                warningDialogShownIntent.onNext(Unit)
            }
            else -> {
            }
        }
    }

    // Throws IllegalArgumentException when called outside the span from onViewCreated to
    // onDestroyView, while the form binding is null.
    private fun requireBinding() = requireNotNull(addressInputsBinding)

    private fun buildInputLayoutGetters(): List<() -> TextInputLayout> {
        return listOf(
                { requireBinding().streetInputLayout },
                { requireBinding().postcodeInputLayout },
                { requireBinding().stateInputLayout },
                { requireBinding().cityInputLayout }
        )
    }

    // Getters rather than layouts are cached, so the list built once per fragment still reads the
    // current binding after the view is recreated.
    private val inputLayoutGetters = lazy { buildInputLayoutGetters() }
    private val inputLayouts by inputLayoutGetters
}

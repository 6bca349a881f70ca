/*
 * Fragment for the phone-number step of registration, acting as the MVP view whose presenter comes
 * from the lazily injected provider. Edits to the number field become PhoneNumber values, and FAB
 * clicks or the keyboard's next action become nextClicks, both streamed to the presenter. The
 * presenter answers through render, which sets the FAB and the error display for each
 * RegistrationViewState. On view creation the country picker is bound to the number field and the
 * Google hint picker is launched; a chosen number comes back through onActivityResult and is split
 * into country code and national digits. Closing the validation dialog is reported back through
 * dialogDismiss.
 */
package com.quavedor.feature.register.phonenumberentry

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.quavedor.common.EmptyDialogListener
import com.quavedor.common.clearError
import com.quavedor.common.openKeyboard
import com.quavedor.common.replaceFragmentWithSlideLeftRightAnim
import com.quavedor.common.showSnackbarIndefinite
import com.quavedor.common.viewBinding
import app.ui.binding.PhoneNumberEntryBinding as FragmentRegisterPhoneNumberBinding
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragment
import app.injection.InjectableMvpFragment
import ui.feedback.DialogController
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.afterTextChangeEvents
import com.jakewharton.rxbinding2.widget.editorActions
import com.hbb20.CountryCodePicker
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import space.electra.R

class RegisterPhoneNumberFragment : InjectableMvpFragment<RegistrationView, RegistrationPresenter>(),
    RegistrationView, CountryCodePicker.DialogEventsListener {

    @Inject
    lateinit var presenter: dagger.Lazy<RegistrationPresenter>

    /**
     * The block given to viewBinding receives the binding as it. It dismisses any open validation
     * dialog, detaches this fragment as the picker's dialog listener and cancels pending refocus
     * timers, so none of them touch views after teardown.
     */
    private val bindingDelegate =
        viewBinding(FragmentRegisterPhoneNumberBinding::bind) {
            dismissDialog()
            it.countryCodePicker.setDialogEventsListener(null)
            disposables.clear()
        }

    private val binding: FragmentRegisterPhoneNumberBinding by bindingDelegate

    /**
     * Lazy because requireContext only works once the fragment is attached; the metadata instance
     * is then built once and reused.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(requireContext()) }

    /**
     * Holds only the refocus timers started in onCcpDialogDismiss.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only showUnknownError sets this; every other error path dismisses it first, so an indefinite
     * snackbar never stays over a newer state.
     */
    private var snackbar: Snackbar? = null

    private val dialogManager = DialogController()
    private val dialogEventsHandler = EmptyDialogListener()
    /**
     * Emits Unit when the user closes the phone-taken dialog, and is exposed to the presenter as
     * dialogDismiss.
     */
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()
    override val dialogDismiss get() = retrySubject

    override fun createPresenter() = presenter.get()

    /**
     * The text event itself is ignored: each change re-reads the picker, whose fullNumber joins
     * the selected country code with the digits of the registered field, plus the selected ISO
     * name code.
     */
    override val phoneNumberObservable: Observable<PhoneNumber> get() =
        binding.phoneNumberEditText.afterTextChangeEvents()
            .map {
                PhoneNumber(
                    binding.countryCodePicker.fullNumber,
                    binding.countryCodePicker.selectedCountryNameCode
                )
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful reply to the hint request is handled; a cancelled picker or a missing
        // credential extra leaves the field untouched.
        if (requestCode == REQUEST_PHONE_HINT && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                ?.let {
                    fillPhoneNumber(it.id)
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_register_phone_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before phoneNumberObservable is read, since fullNumber depends on the picker
        // knowing this field.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneNumberEditText)
        focusPhoneInput()

        // Pasting a full international number such as "+49 30 123456" switches the picker to code
        // 49 and leaves "30123456" in the field.
        binding.phoneNumberEditText.onPasteListener = ::tryToSetCountryCodeIfEditTextHaveIt
        // Runs on every view creation, so the hint picker reopens whenever the view is rebuilt.
        requestPhoneHint()
        binding.countryCodePicker.setDialogEventsListener(this)
    }

    override fun render(viewState: RegistrationViewState) {
        with(binding.nextStepFabPhoneNumber) {
            // The FAB is re-enabled only in Error and Dismissed, the two states where the user may
            // retry; Idle shows progress while a request is pending.
            when (viewState) {
                RegistrationViewState.PhoneNumberModified -> {
                    fabProgressCircle.hideProgress()
                    fabProgressCircle.isEnabled = false
                    showInvalidPhoneError()
                }
                RegistrationViewState.DialogDismissed -> {
                    fabProgressCircle.hideProgress()
                    fabProgressCircle.isEnabled = false
                    showPhoneTakenError()
                }
                RegistrationViewState.Idle -> {
                    fabProgressCircle.showProgress()
                    fabProgressCircle.isEnabled = false
                    hideError()
                }
                RegistrationViewState.Error -> {
                    fabProgressCircle.hideProgress()
                    fabProgressCircle.isEnabled = true
                    showUnknownError()
                }
                is RegistrationViewState.Success -> {
                    fabProgressCircle.showFinishImage()
                    fabProgressCircle.isEnabled = false
                    showPhoneConfirmation(viewState)
                }
                RegistrationViewState.Dismissed -> {
                    fabProgressCircle.hideProgress()
                    fabProgressCircle.isEnabled = true
                    hideError()
                }
            }
        }
    }

    /**
     * Either the FAB or the keyboard's next action counts as "next".
     */
    override val nextClicks: Observable<Unit> get() =
        Observable.merge(
            binding.nextStepFabPhoneNumber.fabProgressCircle.clicks(),
            binding.phoneNumberEditText.editorActions { it == EditorInfo.IME_ACTION_NEXT }.map { Unit }
        )
            .doOnNext { tryToSetCountryCodeIfEditTextHaveIt() }

    override fun onCcpDialogDismiss(di: DialogInterface) {
        // Waits 100 ms and hops to the main thread before refocusing, after the picker dialog has
        // closed; kept in disposables so teardown cancels it.
        disposables += Single.timer(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { focusPhoneInput() }
    }

    override fun onCcpDialogOpen(dialog: Dialog) {
        dialogEventsHandler.onDialogCreated(dialog)
    }

    override fun onCcpDialogCancel(di: DialogInterface) {
        dialogEventsHandler.onDialogCancelled(di)
    }

    private fun showPhoneConfirmation(viewState: RegistrationViewState.Success) {
        replaceFragmentWithSlideLeftRightAnim(
            R.id.fragmentContainer,
            PhoneConfirmationFragment.newInstance(viewState.phoneNumber, viewState.countryIsoCode)
        )
    }

    private fun requestPhoneHint() {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val intent: PendingIntent = Auth.CredentialsApi.getHintPickerIntent(
            GoogleApiClient.Builder(requireContext())
                .addApi(Auth.CREDENTIALS_API)
                .build(),
            hintRequest
        )

        // The intent sender is launched with no fill-in intent, zero flags and no options; the
        // result returns to onActivityResult with REQUEST_PHONE_HINT.
        startIntentSenderForResult(
            intent.intentSender,
            REQUEST_PHONE_HINT,
            null,
            0,
            0,
            0,
            null
        )
    }

    private fun fillPhoneNumber(fullPhoneNumber: String) {
        // With a null default region, parsing succeeds only for numbers that start with '+';
        // anything else throws NumberParseException to the caller.
        val phoneNumber = phoneNumberUtil.parse(fullPhoneNumber, null)
        if (phoneNumber.hasCountryCode()) {
            binding.countryCodePicker.setCountryForPhoneCode(phoneNumber.countryCode)
        }
        // nationalNumber is a Long, so its string form drops leading zeros and formatting: "+44
        // 020 7946" becomes "207946".
        binding.phoneNumberEditText.setText(phoneNumber.nationalNumber.toString())
    }

    private fun showInvalidPhoneError() {
        snackbar?.dismiss()
        with(binding.phoneNumberTextInputLayout) {
            // Builds the message from the shared validation format, filling in the phone attribute
            // name and the "invalid" reason.
            error =
                getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__phone_validation__phone),
                    getString(R.string.validation_error__invalid)
                )
        }
    }

    private fun focusPhoneInput() {
        binding.phoneNumberEditText.requestFocus()
        binding.phoneNumberEditText.openKeyboard()
    }

    private fun hideError() {
        snackbar?.dismiss()
        with(binding.phoneNumberTextInputLayout) {
            clearError()
        }
    }

    private fun showPhoneTakenError() {
        snackbar?.dismiss()
        with(binding.phoneNumberTextInputLayout) {
            // On dismissal the dialog emits on dialogDismiss, which lets the presenter move on
            // from the DialogDismissed state.
            showValidationDialog(
                this,
                getString(R.string.alert__validation_error__title),
                getString(
                    R.string.validation_error___format,
                    getString(R.string.attributes__phone_validation__phone),
                    getString(R.string.validation_error__taken)
                )
            ) {
                dialogDismiss.onNext(Unit)
            }
        }
    }

    private fun showUnknownError() {
        // Indefinite, so it stays until hideError or another error state dismisses it.
        snackbar = showSnackbarIndefinite(R.string.alert__unknown_error__title)
        with(binding.phoneNumberTextInputLayout) {
            clearError()
        }
    }

    /**
     * A number typed without a leading '+' fails to parse and is left exactly as entered.
     */
    private fun tryToSetCountryCodeIfEditTextHaveIt() {
        try {
            fillPhoneNumber(binding.phoneNumberEditText.text.toString())
        } catch (ignore: NumberParseException) {

        }
    }

    /**
     * Also called from the binding cleanup block, so the dialog never outlives the view.
     */
    fun dismissDialog() {
        dialogManager.dismiss()
    }

    fun showValidationDialog(
        view: View,
        title: String,
        description: String?,
        onDismiss: () -> Unit
    ) {
        dialogManager.show(view, title, description, onDismiss)
    }

    /**
     * Value passed to the presenter; its properties are private and reached only through the
     * explicit getters.
     */
    data class PhoneNumber(private val phoneNumber: String, private val countryIsoCode: String) {
        fun getPhoneNumber(): String {
            return this.phoneNumber
        }

        fun getCountryIsoCode(): String {
            return this.countryIsoCode
        }
    }


    companion object {
        /**
         * Matches the request started in requestPhoneHint to its reply in onActivityResult.
         */
        private const val REQUEST_PHONE_HINT: Int = 11

        fun newInstance() = RegisterPhoneNumberFragment()
    }
}

/*
 * Shows the SMS code entry step of registration and renders the presenter's view states onto it.
 * The view exposes click and text streams to the presenter, and render applies both a confirmation
 * state and a resend state on each call. Retry actions on the error snackbars feed subjects that
 * are merged into those click streams. A code read from a consented SMS fills the code field, and
 * a confirmed phone hands control to the host activity.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.quavedor.common.PhoneNumberFormatter
import com.quavedor.common.applyIoSchedulers
import com.quavedor.common.removeWhitespaces
import com.quavedor.common.replaceFragmentWithSlideRightLeftAnim
import com.quavedor.common.requireString
import com.quavedor.common.rxTextChanges
import com.quavedor.common.showKeyboard
import com.quavedor.common.showSnackbarIndefinite
import com.quavedor.common.viewBinding
import com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment
import app.injection.InjectableMvpFragment
import app.modules.logging.RemoteLogger
import registration.callbacks.RegistrationCallbacks as NextStepListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import space.electra.R

class PhoneConfirmationFragment : InjectableMvpFragment<PhoneConfirmationView, PhoneConfirmationPresenter>(), PhoneConfirmationView {

    //region Binding
    private val binding by viewBinding(BindingAdapter)
    //endregion

    //region Params
    private val phoneNumberFromArgs by lazy { requireArguments().requireString("key:phone_number") }
    /**
     * Read as nullable, unlike the phone number, so a missing country code reaches the formatter
     * as null instead of throwing.
     */
    private val countryCodeArg by lazy { requireArguments().getString("key:phone_country_code") }
    //endregion

    //region Injected
    lateinit var presenter: dagger.Lazy<PhoneConfirmationPresenter>
    /**
     * Must be set before onViewCreated, since showVerificationInfo reads it there; the presenter
     * is a dagger.Lazy, so createPresenter resolves it only when needed.
     */
    lateinit var phoneNumberFormatter: PhoneNumberFormatter
    //endregion

    //region Snackbars
    private var titleErrorSnackbar: Snackbar? = null
    /**
     * Kept so later renders can dismiss them; each show call stores the newly shown snackbar here.
     */
    private var messageErrorSnackbar: Snackbar? = null
    //endregion

    //region Subjects
    private val resendCodeClicksSubject = PublishSubject.create<Unit>()
    /**
     * These let snackbar Retry actions emit the same events as the resend button and the next FAB,
     * through the merges in resendCodeClicks and confirmClicks.
     */
    private val nextClicksSubject = PublishSubject.create<Unit>()
    //endregion

    //region Sms
    private val otpRegex = Regex("\\d{6}|(\\d{3} \\d{3})")
    /**
     * Built with the fragment itself; it only touches the fragment inside lifecycle callbacks,
     * when a context and an activity exist.
     */
    private val smsRetrieverRequester = SmsRetrieverOtpConsentRequester(this)
    //endregion

    //region Resend Countdown
    private var countdownDisposable: Disposable = Disposables.empty()
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate so the requester still receives this fragment's ON_CREATE, ON_START
        // and ON_STOP events, which start the consent request and register and unregister its
        // receiver.
        lifecycle.addObserver(smsRetrieverRequester)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_register_phone_confirmation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown subscription, which writes to the binding, once the view it updates
        // is gone.
        countdownDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wrong-number button swaps back to the number entry screen in the same container.
        binding.wrongPhoneNumberButton.setOnClickListener {
            replaceFragmentWithSlideRightLeftAnim(
                    R.id.fragmentContainer,
                    RegisterPhoneNumberFragment.newInstance()
            )
        }
        showVerificationInfo()
        binding.sixDigitsEditText.showKeyboard()
    }

    override fun createPresenter(): PhoneConfirmationPresenter {
        // The presenter gets the phone number from the arguments before it is handed back for use.
        return presenter.get().also {
            it.phoneNumber = phoneNumberFromArgs
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 is expected and any other code is logged remotely; a RESULT_OK
        // without an SMS text extra does nothing, while any other result is logged as a denied
        // consent.
        when (requestCode) {
            // consent request started by SmsRetrieverOtpConsentRequester
            2 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    if (message != null) {
                        onSmsReceived(message)
                    }
                } else {
                    RemoteLogger.log("SmsRetriever consent denied")
                }
            }
            else -> RemoteLogger.log("onActivityResult: Unknown request code " + requestCode)
        }
    }

    /**
     * FAB taps and snackbar Retry events both count as confirm clicks.
     */
    override fun confirmClicks(): Observable<Unit> = Observable.merge(
            binding.nextStepFabPhoneConfirmation.fabProgressCircle.clicks(),
            nextClicksSubject
    )

    /**
     * A getter, so each read builds a new text change stream from the field.
     */
    override val sixDigitsEditTextChanges: Observable<String> get() = binding.sixDigitsEditText.rxTextChanges()

    override val resendCodeClicks: Observable<Unit> get() = Observable.merge(
            binding.resendCodeButton.clicks(),
            resendCodeClicksSubject
    )

    override fun render(viewState: PhoneConfirmationViewState) {
        renderConfirmationState(viewState.confirmationState)
        renderResendState(viewState.resendCodeState)
    }

    private fun renderConfirmationState(confirmationState: ConfirmationState) {
        val button = binding.nextStepFabPhoneConfirmation.fabProgressCircle
        // IDLE, IN_PROGRESS and PHONE_CONFIRMED clear any error first; both error states stop the
        // progress on the button.
        when (confirmationState) {
            ConfirmationState.IDLE -> {
                clearErrorState()
                button.hideProgress()
            }
            ConfirmationState.IN_PROGRESS -> {
                clearErrorState()
                button.showProgress()
            }
            // The host activity must implement the registration callbacks, or the cast throws
            // ClassCastException when the phone is confirmed.
            ConfirmationState.PHONE_CONFIRMED -> {
                clearErrorState()
                button.showFinishImage()
                (activity as NextStepListener).onRegistrationFinished()
            }
            ConfirmationState.ERROR_INVALID_CODE -> {
                // An invalid code is shown on the field itself, so the general error snackbar is
                // dismissed rather than left on screen.
                titleErrorSnackbar?.dismiss()
                binding.sixDigitsEditText.showError()
                button.hideProgress()
            }
            ConfirmationState.ERROR_UNKNOWN -> {
                // An unknown error shows an indefinite snackbar whose Retry emits a confirm click,
                // and clears any field error.
                showTitleError()
                binding.sixDigitsEditText.hideError()
                button.hideProgress()
            }
        }
    }

    private fun clearErrorState() {
        titleErrorSnackbar?.dismiss()
        binding.sixDigitsEditText.hideError()
    }

    private fun renderResendState(resendCodeState: ResendCodeState) {
        val button = binding.resendCodeButton
        // Idle enables the button and shows the indefinite error snackbar whose Retry emits a
        // resend click; the other states dismiss that snackbar.
        when (resendCodeState) {
            ResendCodeState.Idle -> {
                button.isEnabled = true
                showMessageError()
                showResendButton()
            }
            is ResendCodeState.Waiting -> {
                messageErrorSnackbar?.dismiss()
                showResendButton()
                // Waiting keeps the button disabled while the countdown rewrites its label on each
                // emitted value.
                startResendCountdown(resendCodeState.secondsTilActivation)
            }
            ResendCodeState.Enabled -> {
                messageErrorSnackbar?.dismiss()
                // Disposing any countdown first keeps a late tick from overwriting the enabled
                // label.
                resetResendButton()
                button.isEnabled = true
            }
            ResendCodeState.Sending -> {
                messageErrorSnackbar?.dismiss()
                // INVISIBLE hides the button but keeps its space while the progress bar is shown.
                showResendProgress()
                button.isEnabled = false
            }
        }
    }

    /**
     * Disables the button and formats each emitted value into the countdown string; for an
     * emission of 30, the label becomes that string with 30 filled in. The subscription replaces
     * any earlier countdown, so only one writes to the button.
     */
    private fun startResendCountdown(secondsTilActivation: Observable<Long>) {
        with(binding.resendCodeButton) {
            isEnabled = false
            val countdownMessageFormat = getString(R.string.phone_confirmation_step__sms_not_received__disabled)
            replaceCountdown(
                    secondsTilActivation
                            .applyIoSchedulers()
                            .subscribe { binding.resendCodeButton.text = String.format(countdownMessageFormat, it) }
            )
        }
    }

    private fun resetResendButton() {
        countdownDisposable.dispose()
        binding.resendCodeButton.apply {
            text = getString(R.string.phone_confirmation_step__sms_not_received__enabled)
        }
    }

    /**
     * Disposing before storing keeps at most one countdown subscription alive, and the field
     * always holds the latest one.
     */
    private fun replaceCountdown(countdown: Disposable) {
        countdownDisposable.dispose()
        countdownDisposable = countdown
    }

    private fun showResendButton() {
        binding.resendCodeButton.visibility = VISIBLE
        binding.progressBarResendCode.visibility = GONE
    }

    private fun showResendProgress() {
        binding.resendCodeButton.visibility = INVISIBLE
        binding.progressBarResendCode.visibility = VISIBLE
    }

    private fun onSmsReceived(message: String) {
        // Takes the first match of six digits, or of two groups of three digits separated by a
        // space, then strips the whitespace: a message containing 123 456 puts 123456 in the
        // field. No match leaves the field unchanged.
        val code = otpRegex.find(message)?.value?.removeWhitespaces()
        if (code != null) {
            binding.sixDigitsEditText.setCode(code)
        }
    }

    private fun showTitleError() {
        titleErrorSnackbar = showSnackbarIndefinite(R.string.alert__unknown_error__title) {
            setAction(R.string._action_retry) { nextClicksSubject.onNext(Unit) }
        }
    }

    private fun showMessageError() {
        messageErrorSnackbar = showSnackbarIndefinite(R.string.alert__unknown_error__message) {
            setAction(R.string._action_retry) { resendCodeClicksSubject.onNext(Unit) }
        }
    }

    private fun showVerificationInfo() {
        // The subtitle shows the number in international format, built with the country code
        // argument.
        binding.verificationInfoText.text = getString(
                R.string.phone_confirmation_step__subtitle,
                phoneNumberFormatter.formatInternational(phoneNumberFromArgs, countryCodeArg)
        )
    }

    companion object {
        /**
         * Both argument keys must match the ones the lazy properties read, or those reads fail or
         * return null.
         */
        fun newInstance(
                phoneNumber: String,
                phoneCountryCode: String
        ) = PhoneConfirmationFragment().apply {
            arguments = bundleOf(
                    "key:phone_number" to phoneNumber,
                    "key:phone_country_code" to phoneCountryCode
            )
        }
    }
}

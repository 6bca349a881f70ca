/*
 * Turns a profile alert into a bottom-bar UI error with a title, a message, a severity and an
 * optional action button, or into null when there is no alert. createUiError picks the texts and
 * the action for each alert kind: payment alerts open invoice handling, the suspension and
 * approval alerts build a contact action from the first customer-service value, and the email
 * alerts build a countdown resend action. A resend calls the email confirmation API, then shows a
 * dialog on failure or starts a 60-second countdown on success. The request is cancelled once the
 * button leaves the window.
 */
package com.quavedor.feature.map.rental.alerts

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.rental.RentalActionHandler
import app.rental.RentalState
import app.profile.EmailConfirmationApi
import com.quavedor.application.InvoiceHandler
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.MessageConstructable
import com.quavedor.common.duration.UnitDurationFormatter
import com.quavedor.common.error.UiError
import com.quavedor.common.error.UiError.ErrorAction
import com.quavedor.common.view.CountdownButton
import com.quavedor.common.view.bottomerror.WarningBottomBar
import com.quavedor.common.view.dialogs.OkDialog
import com.quavedor.data.profile.model.ProfileAlert
import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.feature.customerservice.CustomerServiceData
import com.quavedor.feature.customerservice.CustomerServiceDialer
import com.quavedor.feature.customerservice.CustomerServiceSelector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration
import space.electra.R
import timber.log.Timber

/**
 * When paymentController is null and no customer service is available, the contact alerts get no
 * button at all.
 */
class CustomerServiceHandler(
    private val customerServiceDialer: CustomerServiceDialer,
    private val currentCustomerServiceSelector: CustomerServiceSelector,
    private val paymentActivityLauncher: InvoiceHandler,
    private val emailConfirmationApi: EmailConfirmationApi,
    private val paymentController: RentalActionHandler?
) {

    /**
     * Each click creates its own CompositeDisposable, so every resend request is tied only to the
     * button's attachment at the time of that click. While the countdown runs, disabledTextRes is
     * passed as its format resource.
     */
    private fun createResendEmailAction(
        textRes: Int,
        @StringRes disabledTextRes: Int?
    ) = ErrorAction.CountdownErrorAction(
        actionButton = MessageConstructable.Res(textRes),
        action = { countdownButton: CountdownButton ->
            val disposables = CompositeDisposable()
            disposables += emailConfirmationApi.sendEmailConfirmation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Could not resend email confirmation")
                        val error = if (it is QuavedorApiError.ForbiddenError) {
                            // A ForbiddenError gets its own dialog, and any other failure gets the
                            // generic one. Either dialog is shown through the child fragment
                            // manager of the fragment that holds the button, and findFragment
                            // throws if the button is not inside a fragment.
                            OkDialog.createFromResources(
                                title = R.string.account_info__email_resend_error_dialog__title,
                                message = R.string.account_info__email_resend_error_dialog__body
                            )
                        } else {
                            OkDialog.createFromResources(
                                title = R.string.account_info__email_resend_unknown_error_dialog__title,
                                message = R.string.account_info__email_resend_unknown_error_dialog__body
                            )
                        }
                        error.show(
                            countdownButton.findFragment<Fragment>().childFragmentManager,
                            null
                        )
                    },
                    onComplete = {
                        countdownButton.startCountdown(
                            startValue = Duration.ofSeconds(60L),
                            durationFormatter = UnitDurationFormatter(TimeUnit.SECONDS),
                            startMillis = System.currentTimeMillis(),
                            formatResId = disabledTextRes
                        )
                    }
                )

            if (!ViewCompat.isAttachedToWindow(countdownButton)) {
                // Results are delivered on the main thread after this check, so disposing here on
                // a detached button drops them: neither a dialog nor a countdown appears.
                disposables.dispose()
            } else {
                // While the button stays attached, the request lives until the button is detached
                // from the window.
                countdownButton.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(v: View) {
                        // The listener removes itself before disposing, so it runs once for this
                        // click and the button stops holding this click's disposables.
                        countdownButton.removeOnAttachStateChangeListener(this)
                        disposables.dispose()
                    }

                    // Reattaching does nothing, and a disposed request is never restarted.
                    override fun onViewAttachedToWindow(v: View) {
                        /*no op*/
                    }
                })
            }
        }
    )

    /**
     * With NoCustomerService, the button hands the view's activity and the given rentalState to
     * paymentController, and the method returns null when paymentController is null. For any other
     * customer service value, the button dials that service.
     */
    private fun createContactAction(
        customerService: CustomerServiceData,
        @StringRes textRes: Int,
        rentalState: RentalState
    ): ErrorAction.DefaultErrorAction? {
        return if (customerService is CustomerServiceData.NoCustomerService) {
            paymentController?.let {
                return ErrorAction.DefaultErrorAction(
                    actionButton = MessageConstructable.Res(textRes),
                    action = View.OnClickListener { view: View ->
                        val parentActivity = requireNotNull(KeyboardUtils.findActivity(view))
                        // requireNotNull throws IllegalArgumentException if no activity can be
                        // found from the clicked view.
                        paymentController.handle(parentActivity, rentalState)
                    }
                )
            }
        } else {
            return ErrorAction.DefaultErrorAction(
                actionButton = MessageConstructable.Res(textRes),
                action = View.OnClickListener {
                    // Dials the customerService captured when the error was built, not a value
                    // read at click time.
                    customerServiceDialer.dial(customerService)
                }
            )
        }
    }

    /**
     * Maps each severity one to one. Because this when is an expression, a new AlertSeverity value
     * will not compile until it is mapped here.
     */
    private fun ProfileAlert.AlertSeverity.toBottomErrorStyle() = when (this) {
        ProfileAlert.AlertSeverity.ERROR -> WarningBottomBar.Severity.ERROR
        ProfileAlert.AlertSeverity.NOTICE -> WarningBottomBar.Severity.NOTICE
    }

    /**
     * Returns null only for NoAlert; every other branch builds a BottomBarError whose severity
     * comes from the alert itself.
     */
    fun createUiError(accountInfo: ProfileAlert): UiError? = when (accountInfo) {
        // The update button passes the clicked view's context to dismissInvoice.
        ProfileAlert.PaymentFailedAlert -> UiError.BottomBarError(
            displayTitle = MessageConstructable.Res(R.string.account_info__payment_failed__title),
            displayMessage = MessageConstructable.Res(R.string.account_info__payment_failed__body),
            action = ErrorAction.DefaultErrorAction(
                actionButton = MessageConstructable.Res(R.string.account_info__payment_failed__update_button),
                action = View.OnClickListener { paymentActivityLauncher.dismissInvoice(it.context) }
            ),
            severity = accountInfo.severity.toBottomErrorStyle()
        )

        ProfileAlert.PaymentMethodExpiredAlert -> UiError.BottomBarError(
            displayTitle = MessageConstructable.Res(R.string.account_info__payment_method_expired__title),
            displayMessage = MessageConstructable.Res(R.string.account_info__payment_method_expired__body),
            action = ErrorAction.DefaultErrorAction(
                actionButton = MessageConstructable.Res(R.string.account_info__payment_method_expired__update_button),
                action = View.OnClickListener { paymentActivityLauncher.dismissInvoice(it.context) }
            ),
            severity = accountInfo.severity.toBottomErrorStyle()
        )

        // The expiring alert reuses the expired alert's update button text.
        ProfileAlert.PaymentMethodExpiringAlert -> UiError.BottomBarError(
            displayTitle = MessageConstructable.Res(R.string.account_info__payment_method_about_to_expire__title),
            displayMessage = MessageConstructable.Res(R.string.account_info__payment_method_about_to_expire__body),
            action = ErrorAction.DefaultErrorAction(
                actionButton = MessageConstructable.Res(R.string.account_info__payment_method_expired__update_button),
                action = View.OnClickListener { paymentActivityLauncher.dismissInvoice(it.context) }
            ),
            severity = accountInfo.severity.toBottomErrorStyle()
        )

        // Blocks the calling thread until customerServices emits its first value. The contact
        // action then gets RentalState.Loading.
        ProfileAlert.AccountSuspendedAlert -> {
            val customerService = currentCustomerServiceSelector.customerServices
                .firstElement()
                .blockingGet()

            UiError.BottomBarError(
                displayTitle = MessageConstructable.Res(R.string.account_info__account_suspended__title),
                displayMessage = MessageConstructable.Res(R.string.account_info__account_suspended__body),
                action = createContactAction(
                    customerService = customerService,
                    textRes = R.string.account_info__account_suspended__contact_button,
                    rentalState = RentalState.Loading
                ),
                severity = accountInfo.severity.toBottomErrorStyle()
            )
        }

        is ProfileAlert.InvoiceAuthRequired -> UiError.BottomBarError(
            displayTitle = MessageConstructable.Res(R.string.account_info__invoice_authentication_required__title),
            displayMessage = MessageConstructable.Res(R.string.account_info__invoice_authentication_required__body),
            action = ErrorAction.DefaultErrorAction(
                actionButton = MessageConstructable.Res(R.string.account_info__invoice_authentication_required__view_invoice_button),
                action = View.OnClickListener { paymentActivityLauncher.showInvoice(it.context, accountInfo.failedInvoice) }
            ),
            severity = accountInfo.severity.toBottomErrorStyle()
        )

        // The resend button has its own enabled and counting-down texts, distinct from those of
        // the missing-email alert below.
        ProfileAlert.EmailConfirmationRequiredAlert -> UiError.BottomBarError(
            displayTitle = MessageConstructable.Res(R.string.account_info__email_confirmation_required__title),
            displayMessage = MessageConstructable.Res(R.string.account_info__email_confirmation_required__body),
            action = createResendEmailAction(
                textRes = R.string.account_info__email_confirmation_required__resend_button,
                disabledTextRes = R.string.account_info__email_confirmation_required__resend_button_disabled
            ),
            severity = accountInfo.severity.toBottomErrorStyle()
        )

        // The action is null, so this bar shows no button.
        ProfileAlert.ApprovalPendingAlert -> UiError.BottomBarError(
            displayTitle = MessageConstructable.Res(R.string.account_info__approval_pending__title),
            displayMessage = MessageConstructable.Res(R.string.account_info__approval_pending__body),
            action = null,
            severity = accountInfo.severity.toBottomErrorStyle()
        )

        // Same blocking lookup as for the suspension alert, but the contact action gets
        // RentalState.Error.
        ProfileAlert.ApprovalCorrectionsAlert -> {
            val customerService = currentCustomerServiceSelector.customerServices
                .firstElement()
                .blockingGet()

            UiError.BottomBarError(
                displayTitle = MessageConstructable.Res(R.string.account_info__approval_corrections_required__title),
                displayMessage = MessageConstructable.Res(R.string.account_info__approval_corrections_required__body),
                action = createContactAction(
                    customerService = customerService,
                    textRes = R.string.account_info__approval_corrections_required__contact_button,
                    rentalState = RentalState.Error
                ),
                severity = accountInfo.severity.toBottomErrorStyle()
            )
        }

        // Same blocking lookup again, and here the contact action gets RentalState.Offline.
        ProfileAlert.ApprovalRejectedAlert -> {
            val customerService = currentCustomerServiceSelector.customerServices
                .firstElement()
                .blockingGet()

            UiError.BottomBarError(
                displayTitle = MessageConstructable.Res(R.string.account_info__approval_rejected__title),
                displayMessage = MessageConstructable.Res(R.string.account_info__approval_rejected__body),
                action = createContactAction(
                    customerService = customerService,
                    textRes = R.string.account_info__approval_rejected__contact_button,
                    rentalState = RentalState.Offline
                ),
                severity = accountInfo.severity.toBottomErrorStyle()
            )
        }

        // Same resend flow as the confirmation-required alert, with the missing-email texts.
        ProfileAlert.EmailConfirmationMissingAlert -> UiError.BottomBarError(
            displayTitle = MessageConstructable.Res(R.string.account_info__email_confirmation_missing__title),
            displayMessage = MessageConstructable.Res(R.string.account_info__email_confirmation_missing__body),
            action = createResendEmailAction(
                textRes = R.string.account_info__email_confirmation_missing__resend_button,
                disabledTextRes = R.string.account_info__email_confirmation_missing__resend_button_disabled
            ),
            severity = accountInfo.severity.toBottomErrorStyle()
        )

        // Null tells callers that there is nothing to show.
        ProfileAlert.NoAlert -> null
    }
}

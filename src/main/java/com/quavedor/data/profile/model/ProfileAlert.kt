/*
 * Turns a profile's condition string into one alert object, and each alert reports a fixed
 * severity. `fromProfile` is the only place where alerts are built from data, and
 * `UserProfile.alert` calls it on every read. Every variant is a stateless singleton except
 * `InvoiceAuthRequired`, which carries the failed invoice. A null or unrecognised condition gives
 * `NoAlert`.
 */
package com.quavedor.data.profile.model

import com.quavedor.data.invoice.model.Invoice

sealed class ProfileAlert {

    /**
     * The two levels each alert can report. `NoAlert` also reports one, so a severity is always
     * available.
     */
    enum class AlertSeverity {
        ERROR,
        NOTICE
    }

    /**
     * Each subclass overrides this with a getter that returns a constant, so one alert type always
     * has the same severity.
     */
    abstract val severity: AlertSeverity

    /**
     * Reports `NOTICE` rather than having no severity, so callers can read severity without a null
     * check.
     */
    object NoAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.NOTICE
    }

    object AccountSuspendedAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.ERROR
    }

    object ApprovalRejectedAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.ERROR
    }

    object ApprovalPendingAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.NOTICE
    }


    object ApprovalCorrectionsAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.ERROR
    }

    object PaymentFailedAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.ERROR
    }

    object PaymentMethodExpiredAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.ERROR
    }

    object PaymentMethodExpiringAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.NOTICE
    }

    object EmailConfirmationRequiredAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.ERROR
    }

    object EmailConfirmationMissingAlert : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.NOTICE
    }

    /**
     * As a data class, two instances holding equal invoices compare equal, unlike the singleton
     * objects, which are compared by identity.
     */
    data class InvoiceAuthRequired(
        val failedInvoice: Invoice
    ) : ProfileAlert() {
        override val severity: AlertSeverity
            get() = AlertSeverity.ERROR
    }

    companion object {

        /**
         * Matches exact lowercase strings, so a null condition or any other spelling falls through
         * to `NoAlert`. For example, "approval_pending" gives `ApprovalPendingAlert` with
         * `NOTICE`.
         */
        fun fromProfile(profile: UserProfile): ProfileAlert = when (profile.userCondition) {
            "account_suspended" -> AccountSuspendedAlert
            "payment_failed" -> PaymentFailedAlert
            "payment_method_about_to_expire" -> PaymentMethodExpiringAlert
            "email_confirmation_missing" -> EmailConfirmationMissingAlert
            "payment_method_expired" -> PaymentMethodExpiredAlert
            "approval_corrections_requested" -> ApprovalCorrectionsAlert
            "email_confirmation_required" -> EmailConfirmationRequiredAlert
            "approval_pending" -> ApprovalPendingAlert
            "invoice_authentication_required" -> when (profile.failedInvoice) {
                // If the condition asks for invoice authentication but no invoice is present, it
                // logs at debug level and returns `NoAlert` instead of an alert with nothing to
                // act on.
                null -> {
                    timber.log.Timber.d("Invoice auth required but failed invoice was null")
                    NoAlert
                }
                else -> InvoiceAuthRequired(profile.failedInvoice)
            }
            "approval_rejected" -> ApprovalRejectedAlert
            else -> NoAlert
        }

    }
}

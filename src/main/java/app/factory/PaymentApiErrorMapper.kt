/*
 * Turns API errors from payment calls into UI errors. parse wraps the dialog that doMap picks in a
 * UiConvertibleThrowable, together with the original error, and returns null when doMap picks
 * none. doMap chooses by error subtype. For payment and payment-method errors it passes the reason
 * to mapPaymentMethodErrorCode, which gives each reason its own title and message strings.
 */
package app.factory

import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.UiError.Dialog
import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.errorhandling.QuavedorApiError.ForbiddenError
import com.quavedor.errorhandling.QuavedorApiError.InvalidAction
import com.quavedor.errorhandling.QuavedorApiError.NotFound
import com.quavedor.errorhandling.QuavedorApiError.OngoingAuthenticationError
import com.quavedor.errorhandling.QuavedorApiError.PaymentError
import com.quavedor.errorhandling.QuavedorApiError.PaymentMethodError
import com.quavedor.errorhandling.QuavedorApiError.PolicyError
import com.quavedor.errorhandling.QuavedorApiError.TelematicsError
import com.quavedor.errorhandling.QuavedorApiError.ValidationError
import com.quavedor.errorhandling.ForbiddenReason
import com.quavedor.errorhandling.PaymentErrorReason
import app.errors.ApiErrorParser

class PaymentApiErrorMapper : ApiErrorParser<UiConvertibleThrowable> {

  /**
   * The when covers every PaymentErrorReason plus null, so adding a reason stops compilation until
   * that reason gets a dialog. For example, CARD_DECLINED yields the card-declined title and
   * message.
   */
  private fun mapPaymentMethodErrorCode(reason: PaymentErrorReason?) = when (reason) {
    PaymentErrorReason.CARD_DECLINED -> Dialog.Simple(
        titleId = R.string.alert__payment_method_error__card_declined__title,
        messageId = R.string.alert__payment_method_error__card_declined__message
    )
    PaymentErrorReason.INCORRECT_CVC -> Dialog.Simple(
        titleId = R.string.alert__payment_method_error__incorrect_cvc__title,
        messageId = R.string.alert__payment_method_error__incorrect_cvc__message
    )
    // A missing reason falls back to the same generic dialog as UNKNOWN.
    PaymentErrorReason.UNKNOWN, null -> Dialog.Simple(
        titleId = R.string.alert__payment_method_error__unknown__title,
        messageId = R.string.alert__payment_method_error__unknown__message
    )
    PaymentErrorReason.INCORRECT_ZIP -> Dialog.Simple(
        titleId = R.string.alert__payment_method_error__incorrect_zip__title,
        messageId = R.string.alert__payment_method_error__incorrect_zip__message
    )
    PaymentErrorReason.USER_DID_NOT_AUTHORIZE_PAYMENT -> Dialog.Simple(
        titleId = R.string.alert__payment_method_error__user_did_not_authorize__title,
        messageId = R.string.alert__payment_method_error__user_did_not_authorize__message
    )
  }


  /**
   * Returns null for validation, policy, invalid-action and telematics errors. It also returns
   * null for forbidden errors whose reason is absent or is the email-confirmation one, so parse
   * produces nothing for any of these.
   */
  private fun doMap(apiError: QuavedorApiError): Dialog.Simple? {

    // No else branch, so a new QuavedorApiError subtype must be handled here before this
    // compiles.
    return when (apiError) {
      is NotFound -> Dialog.Simple(
          titleId = R.string.alert__payment_intent_not_found__title,
          messageId = R.string.alert__payment_intent_not_found__message
      )
      is ValidationError.DataInvalid, is ValidationError.RegistrationStepDataInvalid, is PolicyError, is InvalidAction, is TelematicsError -> null
      is ForbiddenError -> when (apiError.details) {
        // The forbidden reason alone picks the dialog: suspended and not-yet-activated users each
        // get their own alert.
        ForbiddenReason.IS_SUSPENDED -> Dialog.Simple(
            titleId = R.string.alert__user_suspended__title,
            messageId = R.string.alert__user_suspended__message
        )
        ForbiddenReason.MUST_BE_ACTIVATED -> Dialog.Simple(
            titleId = R.string.alert__user_unapproved__title,
            messageId = R.string.alert__user_unapproved__message
        )
        ForbiddenReason.EMAIL_CONFIRMATION_NOT_POSSIBLE, null -> null
      }
      is OngoingAuthenticationError -> Dialog.Simple(
          titleId = R.string.alert__payment_method_error__ongoing_authentication__title,
          messageId = R.string.alert__payment_method_error__ongoing_authentication__message
      )
      is PaymentMethodError -> {
        // PaymentMethodError and PaymentError share one reason-to-dialog table, so a given reason
        // looks the same to the user whichever error carries it.
        this.mapPaymentMethodErrorCode(apiError.details)
      }
      is PaymentError -> {
        this.mapPaymentMethodErrorCode(apiError.details)
      }
    }
  }

  /**
   * Null means no dialog applies to this error. Otherwise the original error travels inside the
   * result beside its dialog.
   */
  override fun parse(apiError: QuavedorApiError): UiConvertibleThrowable? {
    return doMap(apiError)?.let { UiConvertibleThrowable(apiError, it) }
  }

}

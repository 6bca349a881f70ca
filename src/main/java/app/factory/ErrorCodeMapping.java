/*
 * Builds two static int tables indexed by enum ordinal, one over ForbiddenReason and one over
 * PaymentErrorReason. Each table maps selected constants to small case numbers and leaves every
 * other slot at 0.
 */
package app.factory;

import com.quavedor.errorhandling.ForbiddenReason;
import com.quavedor.errorhandling.PaymentErrorReason;

// Ordinal lookup tables used by switch statements over the error code enums.
public final class ErrorCodeMapping {
    public static final int[] $SwitchMap$com$quavedor$errorhandling$AccountErrorCode = new int[ForbiddenReason.values().length];
    public static final int[] $SwitchMap$com$quavedor$errorhandling$CardErrorCode;

    static {
        // The three ForbiddenReason constants below get 1, 2 and 3 in order, so the slot at
        // MUST_BE_ACTIVATED.ordinal() holds 2. Every unlisted constant keeps the default 0.
        $SwitchMap$com$quavedor$errorhandling$AccountErrorCode[ForbiddenReason.IS_SUSPENDED.ordinal()] = 1;
        $SwitchMap$com$quavedor$errorhandling$AccountErrorCode[ForbiddenReason.MUST_BE_ACTIVATED.ordinal()] = 2;
        $SwitchMap$com$quavedor$errorhandling$AccountErrorCode[ForbiddenReason.EMAIL_CONFIRMATION_NOT_POSSIBLE.ordinal()] = 3;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode = new int[PaymentErrorReason.values().length];
        // CARD_DECLINED through USER_DID_NOT_AUTHORIZE_PAYMENT take 1 to 5 in the order written.
        // Every other PaymentErrorReason slot stays 0.
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[PaymentErrorReason.CARD_DECLINED.ordinal()] = 1;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[PaymentErrorReason.INCORRECT_CVC.ordinal()] = 2;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[PaymentErrorReason.UNKNOWN.ordinal()] = 3;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[PaymentErrorReason.INCORRECT_ZIP.ordinal()] = 4;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[PaymentErrorReason.USER_DID_NOT_AUTHORIZE_PAYMENT.ordinal()] = 5;
    }
}

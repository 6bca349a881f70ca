package app.factory;

import com.quavedor.errorhandling.AccountErrorCode;
import com.quavedor.errorhandling.CardErrorCode;

// Ordinal lookup tables used by switch statements over the error code enums.
public final class ErrorCodeMapping {
    /**
     * Indexed by ordinal(), and sized from values() so that every constant has a slot. Constants
     * not assigned below keep 0, which matches no case and falls through to the default branch.
     */
    public static final int[] $SwitchMap$com$quavedor$errorhandling$AccountErrorCode = new int[AccountErrorCode.values().length];
    public static final int[] $SwitchMap$com$quavedor$errorhandling$CardErrorCode;

    static {
        $SwitchMap$com$quavedor$errorhandling$AccountErrorCode[AccountErrorCode.IS_SUSPENDED.ordinal()] = 1;
        $SwitchMap$com$quavedor$errorhandling$AccountErrorCode[AccountErrorCode.MUST_BE_ACTIVATED.ordinal()] = 2;
        $SwitchMap$com$quavedor$errorhandling$AccountErrorCode[AccountErrorCode.EMAIL_CONFIRMATION_NOT_POSSIBLE.ordinal()] = 3;
        // This array must be allocated before the card error entries are written below it.
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode = new int[CardErrorCode.values().length];
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[CardErrorCode.CARD_DECLINED.ordinal()] = 1;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[CardErrorCode.INCORRECT_CVC.ordinal()] = 2;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[CardErrorCode.UNKNOWN.ordinal()] = 3;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[CardErrorCode.INCORRECT_ZIP.ordinal()] = 4;
        $SwitchMap$com$quavedor$errorhandling$CardErrorCode[CardErrorCode.USER_DID_NOT_AUTHORIZE_PAYMENT.ordinal()] = 5;
    }
}

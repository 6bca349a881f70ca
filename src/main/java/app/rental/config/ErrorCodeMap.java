package app.rental.config;

import com.quavedor.errorhandling.PolicyViolationType;

public final class ErrorCodeMap {

    /**
     * Sized to the full PolicyViolationType count. Only the four constants below get codes 1 to 4;
     * every other constant keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PolicyViolationType.values().length];

    static {
        // Slots are indexed by ordinal() during class initialisation, so reordering the enum
        // constants keeps each code with its constant.
        $EnumSwitchMapping$0[PolicyViolationType.SEAT_MUST_BE_CLOSED.ordinal()] = 1;
        $EnumSwitchMapping$0[PolicyViolationType.TOP_CASE_MUST_BE_CLOSED.ordinal()] = 2;
        $EnumSwitchMapping$0[PolicyViolationType.HELMET_MUST_BE_PRESENT.ordinal()] = 3;
        $EnumSwitchMapping$0[PolicyViolationType.MUST_BE_CHARGING.ordinal()] = 4;
    }
}

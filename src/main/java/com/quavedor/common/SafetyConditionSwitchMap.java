/*
 * Builds, once at class initialization, a table from DismissibleError ordinal to the case numbers
 * 1 through 4 for four named constants.
 */
package com.quavedor.common;

import app.rental.config.DismissibleError;

// Maps each error's ordinal to its case index for switch statements.
public final class SafetyConditionSwitchMap {
    /**
     * Sized by values().length so any ordinal is a valid index; slots left unset stay 0, which
     * matches no case.
     */
    public static final int[] dismissibleErrorOrdinal = new int[DismissibleError.values().length];

    static {
        dismissibleErrorOrdinal[DismissibleError.SEAT_MUST_BE_CLOSED.ordinal()] = 1;
        dismissibleErrorOrdinal[DismissibleError.TOP_CASE_MUST_BE_CLOSED.ordinal()] = 2;
        dismissibleErrorOrdinal[DismissibleError.HELMET_MUST_BE_PRESENT.ordinal()] = 3;
        dismissibleErrorOrdinal[DismissibleError.MUST_BE_CHARGING.ordinal()] = 4;
    }
}

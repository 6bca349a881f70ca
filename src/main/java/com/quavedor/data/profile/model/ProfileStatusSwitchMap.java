/*
 * Holds an int table indexed by UserProfile.ActivationState ordinal: UNAPPROVED is 1, ACTIVATED is
 * 2 and SUSPENDED is 3, and any other constant keeps the array default of 0.
 */
package com.quavedor.data.profile.model;

// Ordinal lookup table used by switches over UserProfile.ActivationState.
public final class ProfileStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[UserProfile.ActivationState.values().length];

    static {
        $EnumSwitchMapping$0[UserProfile.ActivationState.UNAPPROVED.ordinal()] = 1;
        $EnumSwitchMapping$0[UserProfile.ActivationState.ACTIVATED.ordinal()] = 2;
        $EnumSwitchMapping$0[UserProfile.ActivationState.SUSPENDED.ordinal()] = 3;
    }
}

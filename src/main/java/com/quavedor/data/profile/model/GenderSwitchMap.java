package com.quavedor.data.profile.model;

// Ordinal lookup table used by switches over Gender.
public final class GenderSwitchMap {
    /**
     * MALE maps to 1 and FEMALE to 2. Other values read 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Gender.values().length];

    static {
        $EnumSwitchMapping$0[Gender.MALE.ordinal()] = 1;
        $EnumSwitchMapping$0[Gender.FEMALE.ordinal()] = 2;
    }
}

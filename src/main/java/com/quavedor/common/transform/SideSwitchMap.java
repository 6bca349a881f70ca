/*
 * Holds an int table indexed by BitmapCropper.Anchor ordinal: LEFT maps to 1, RIGHT to 2, and any
 * other constant keeps the array default of 0.
 */
package com.quavedor.common.transform;

// Ordinal lookup table used by switches over BitmapCropper.Anchor.
public final class SideSwitchMap {
    public static final int[] $SwitchMap$com$quavedor$common$x1$b$a = new int[BitmapCropper.Anchor.values().length];

    static {
        $SwitchMap$com$quavedor$common$x1$b$a[BitmapCropper.Anchor.LEFT.ordinal()] = 1;
        $SwitchMap$com$quavedor$common$x1$b$a[BitmapCropper.Anchor.RIGHT.ordinal()] = 2;
    }
}

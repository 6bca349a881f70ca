package com.quavedor.common.transform;

// Ordinal lookup table used by switches over MirrorTransform.Side.
public final class SideSwitchMap {
    /**
     * LEFT maps to 1 and RIGHT to 2. Any unlisted side reads 0.
     */
    public static final int[] $SwitchMap$com$quavedor$common$x1$b$a = new int[MirrorTransform.Side.values().length];

    static {
        $SwitchMap$com$quavedor$common$x1$b$a[MirrorTransform.Side.LEFT.ordinal()] = 1;
        $SwitchMap$com$quavedor$common$x1$b$a[MirrorTransform.Side.RIGHT.ordinal()] = 2;
    }
}

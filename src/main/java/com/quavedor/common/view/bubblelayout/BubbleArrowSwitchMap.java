package com.quavedor.common.view.bubblelayout;

// Ordinal lookup table used by switches over ArrowDirection.
public final class BubbleArrowSwitchMap {
    /**
     * Indexed by ordinal, so reordering ArrowDirection is harmless. Values 1 to 4 are case labels,
     * and 0 means unmapped.
     */
    public static final int[] $SwitchMap$com$quavedor$common$view$bubblelayout$a = new int[ArrowDirection.values().length];

    static {
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[ArrowDirection.BOTTOM.ordinal()] = 1;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[ArrowDirection.LEFT.ordinal()] = 2;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[ArrowDirection.RIGHT.ordinal()] = 3;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[ArrowDirection.TOP.ordinal()] = 4;
    }
}

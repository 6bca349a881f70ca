package com.quavedor.common.view.bubblelayout;

// Ordinal lookup table used by switches over ArrowPosition.
public final class BubbleArrowSwitchMap {
    /**
     * Indexed by ordinal, so reordering ArrowPosition is harmless. Values 1 to 4 are case labels,
     * and 0 means unmapped.
     */
    public static final int[] $SwitchMap$com$quavedor$common$view$bubblelayout$a = new int[ArrowPosition.values().length];

    static {
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[ArrowPosition.BOTTOM.ordinal()] = 1;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[ArrowPosition.LEFT.ordinal()] = 2;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[ArrowPosition.RIGHT.ordinal()] = 3;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[ArrowPosition.TOP.ordinal()] = 4;
    }
}

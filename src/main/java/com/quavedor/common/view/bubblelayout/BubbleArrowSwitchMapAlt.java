/*
 * Builds two int tables indexed by ArrowDirection ordinal that number the same four constants
 * differently. The first maps BOTTOM, LEFT, RIGHT and TOP to 1 through 4, and the second maps
 * LEFT, RIGHT, TOP and BOTTOM to 1 through 4.
 */
package com.quavedor.common.view.bubblelayout;

// Ordinal lookup tables used by switches over ArrowDirection.
public final class BubbleArrowSwitchMapAlt {
    public static final int[] $SwitchMap$com$quavedor$common$view$bubblelayout$a = new int[ArrowDirection.values().length];
    public static final int[] $SwitchMap$com$quavedor$common$view$bubblelayout$a$;

    static {
        ArrowDirection bottom = ArrowDirection.BOTTOM;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[bottom.ordinal()] = 1;
        ArrowDirection left = ArrowDirection.LEFT;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[left.ordinal()] = 2;
        ArrowDirection right = ArrowDirection.RIGHT;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[right.ordinal()] = 3;
        ArrowDirection top = ArrowDirection.TOP;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a[top.ordinal()] = 4;
        // The order differs from the first table, so a value read from one is not valid for the
        // other; for example, LEFT is 2 in the first table and 1 here, and BOTTOM is 1 there and 4
        // here.
        $SwitchMap$com$quavedor$common$view$bubblelayout$a$ = new int[ArrowDirection.values().length];
        $SwitchMap$com$quavedor$common$view$bubblelayout$a$[left.ordinal()] = 1;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a$[right.ordinal()] = 2;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a$[top.ordinal()] = 3;
        $SwitchMap$com$quavedor$common$view$bubblelayout$a$[bottom.ordinal()] = 4;
    }
}

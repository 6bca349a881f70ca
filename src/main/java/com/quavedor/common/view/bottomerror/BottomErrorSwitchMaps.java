/*
 * Builds three separate int tables indexed by WarningBottomBar.Severity ordinal. Each maps NOTICE
 * to 1 and ERROR to 2, and any other constant keeps the array default of 0.
 */
package com.quavedor.common.view.bottomerror;

// Ordinal lookup tables used by switches over WarningBottomBar.Severity.
public final class BottomErrorSwitchMaps {
    public static final int[] $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2 = new int[WarningBottomBar.Severity.values().length];
    /**
     * Like the next table, it has no initializer and is assigned in the static block, so it stays
     * null until class initialization finishes.
     */
    public static final int[] $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2$;
    public static final int[] $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2$$;

    static {
        // Each constant is read once into a local and reused for all three tables, and each table
        // is sized by values().length.
        WarningBottomBar.Severity notice = WarningBottomBar.Severity.NOTICE;
        $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2[notice.ordinal()] = 1;
        WarningBottomBar.Severity error = WarningBottomBar.Severity.ERROR;
        $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2[error.ordinal()] = 2;
        $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2$ = new int[WarningBottomBar.Severity.values().length];
        $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2$[notice.ordinal()] = 1;
        $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2$[error.ordinal()] = 2;
        $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2$$ = new int[WarningBottomBar.Severity.values().length];
        $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2$$[notice.ordinal()] = 1;
        $SwitchMap$com$quavedor$common$view$bottomerror$b$b_2$$[error.ordinal()] = 2;
    }
}

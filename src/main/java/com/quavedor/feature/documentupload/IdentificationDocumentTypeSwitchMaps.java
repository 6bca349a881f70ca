/*
 * Builds three int tables indexed by IdentificationDocumentType ordinal, all with the same
 * contents: DRIVER_LICENSE is 1 and ID_CARD is 2. A value read from any of them therefore means
 * the same constant, and unmapped constants read 0.
 */
package com.quavedor.feature.documentupload;

import com.quavedor.register.core.data.IdentificationDocumentType;

// Ordinal lookup tables used by switches over IdentificationDocumentType.
public final class IdentificationDocumentTypeSwitchMaps {
    public static final int[] $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType = new int[IdentificationDocumentType.values().length];
    /**
     * Like the next table, it is assigned in the static block rather than inline and stays null
     * until class initialization completes.
     */
    public static final int[] $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType$;
    public static final int[] $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType$$;

    static {
        // Each constant is read once into a local and reused for all three tables.
        IdentificationDocumentType driverLicense = IdentificationDocumentType.DRIVER_LICENSE;
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType[driverLicense.ordinal()] = 1;
        IdentificationDocumentType idCard = IdentificationDocumentType.ID_CARD;
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType[idCard.ordinal()] = 2;
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType$ = new int[IdentificationDocumentType.values().length];
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType$[driverLicense.ordinal()] = 1;
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType$[idCard.ordinal()] = 2;
        // Every table gets its own array, so writing to one leaves the others unchanged.
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType$$ = new int[IdentificationDocumentType.values().length];
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType$$[driverLicense.ordinal()] = 1;
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType$$[idCard.ordinal()] = 2;
    }
}

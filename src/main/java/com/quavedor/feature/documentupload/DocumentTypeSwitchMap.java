/*
 * Holds one int table indexed by IdentificationDocumentType ordinal, mapping DRIVER_LICENSE to 1
 * and ID_CARD to 2. Any other constant reads 0, the array default, which matches neither value.
 */
package com.quavedor.feature.documentupload;

import com.quavedor.register.core.data.IdentificationDocumentType;

// Ordinal lookup table used by switches over IdentificationDocumentType.
public final class DocumentTypeSwitchMap {
    public static final int[] $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType = new int[IdentificationDocumentType.values().length];

    static {
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType[IdentificationDocumentType.DRIVER_LICENSE.ordinal()] = 1;
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType[IdentificationDocumentType.ID_CARD.ordinal()] = 2;
    }
}

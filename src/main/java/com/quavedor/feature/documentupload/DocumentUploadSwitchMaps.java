/*
 * Builds four int tables, each indexed by the ordinal of a different enum:
 * IdentificationDocumentType (DRIVER_LICENSE 1, ID_CARD 2), ViewState.ProgressState (IDLE 1,
 * IN_PROGRESS 2), ViewState.OtherError (UNKNOWN_ERROR 1) and MissingDocumentError
 * (DOCUMENT_NOT_SET 1). Entries that are not set stay 0.
 */
package com.quavedor.feature.documentupload;

import com.quavedor.register.core.data.IdentificationDocumentType;

// Ordinal lookup tables used by switches over the document upload enums.
public final class DocumentUploadSwitchMaps {
    public static final int[] $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType = new int[IdentificationDocumentType.values().length];
    /**
     * These three are assigned in the static block rather than inline, and each is sized by its
     * own enum's values().length.
     */
    public static final int[] $SwitchMap$com$quavedor$feature$documentupload$q$c;
    public static final int[] $SwitchMap$com$quavedor$feature$documentupload$q$b;
    public static final int[] $SwitchMap$com$quavedor$feature$documentupload$a;

    static {
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType[IdentificationDocumentType.DRIVER_LICENSE.ordinal()] = 1;
        $SwitchMap$com$quavedor$register$core$data$IdentificationDocumentType[IdentificationDocumentType.ID_CARD.ordinal()] = 2;
        $SwitchMap$com$quavedor$feature$documentupload$q$c = new int[ViewState.ProgressState.values().length];
        $SwitchMap$com$quavedor$feature$documentupload$q$c[ViewState.ProgressState.IDLE.ordinal()] = 1;
        $SwitchMap$com$quavedor$feature$documentupload$q$c[ViewState.ProgressState.IN_PROGRESS.ordinal()] = 2;
        // Only UNKNOWN_ERROR is set, so any other OtherError constant, if present, reads 0 here
        // and matches no value.
        $SwitchMap$com$quavedor$feature$documentupload$q$b = new int[ViewState.OtherError.values().length];
        $SwitchMap$com$quavedor$feature$documentupload$q$b[ViewState.OtherError.UNKNOWN_ERROR.ordinal()] = 1;
        $SwitchMap$com$quavedor$feature$documentupload$a = new int[MissingDocumentError.values().length];
        $SwitchMap$com$quavedor$feature$documentupload$a[MissingDocumentError.DOCUMENT_NOT_SET.ordinal()] = 1;
    }
}

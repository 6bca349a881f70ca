/*
 * Holds one int table indexed by DocumentUploadType ordinal: INITIAL_UPLOAD maps to 1, UPDATE to
 * 2, and every other constant keeps the array default of 0.
 */
package com.quavedor.feature.documentupload;

// Ordinal lookup table used by switches over DocumentUploadType.
public final class UploadModeSwitchMap {
    public static final int[] $SwitchMap$com$quavedor$feature$documentupload$u = new int[DocumentUploadType.values().length];

    static {
        $SwitchMap$com$quavedor$feature$documentupload$u[DocumentUploadType.INITIAL_UPLOAD.ordinal()] = 1;
        $SwitchMap$com$quavedor$feature$documentupload$u[DocumentUploadType.UPDATE.ordinal()] = 2;
    }
}

package com.quavedor.feature.documentupload;

// Ordinal lookup table used by switches over UploadMode.
public final class UploadModeSwitchMap {
    /**
     * INITIAL_UPLOAD maps to 1 and UPDATE to 2. Unlisted modes read 0.
     */
    public static final int[] $SwitchMap$com$quavedor$feature$documentupload$u = new int[UploadMode.values().length];

    static {
        $SwitchMap$com$quavedor$feature$documentupload$u[UploadMode.INITIAL_UPLOAD.ordinal()] = 1;
        $SwitchMap$com$quavedor$feature$documentupload$u[UploadMode.UPDATE.ordinal()] = 2;
    }
}

/*
 * Assigns the Lazy IdentificationDocumentView straight to the fragment's presenter field, so the
 * fragment holds the wrapper rather than a resolved view.
 */
package com.quavedor.feature.documentupload;

import com.quavedor.feature.documentupload.ui.IdentificationDocumentView;

import dagger.Lazy;

public final class DocumentUploadFragmentInjector {

    public static void injectPresenter(IdentificationDocumentFragment instance, Lazy<IdentificationDocumentView> presenterProvider) {
        instance.presenter = presenterProvider;
    }
}

/*
 * Picks the presenter for the fragment's action type, either the initial upload presenter or the
 * update presenter. Both arrive as dagger.Lazy, so only the chosen one is obtained through get().
 * The when needs a branch for every upload type.
 */
package com.quavedor.feature.documentupload

import com.quavedor.feature.documentupload.ui.IdentificationDocumentPresenter
import com.quavedor.feature.documentupload.ui.IdentificationDocumentUploadPresenter
import com.quavedor.feature.documentupload.ui.IdentificationDocumentView

class PresenterProvider {

    fun selectPresenter(
        identificationDocumentFragment: IdentificationDocumentFragment,
        initialUploadPresenter: dagger.Lazy<IdentificationDocumentPresenter>,
        updatePresenter: dagger.Lazy<IdentificationDocumentUploadPresenter>
    ): IdentificationDocumentView {
        return when (identificationDocumentFragment.actionType) {
            DocumentUploadType.INITIAL_UPLOAD -> initialUploadPresenter.get()
            DocumentUploadType.UPDATE -> updatePresenter.get()

        }
    }
}

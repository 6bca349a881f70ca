/*
 * Picks the selfie screen's presenter from the fragment's action type, initial uploads versus
 * updates; the Lazy wrappers mean only the chosen presenter is obtained.
 */
package com.quavedor.feature.register.selfie

import com.quavedor.feature.documentupload.DocumentUploadType

class SelfiePresenterFactory {
    fun createPresenter(selfieFragment: SelfieFragment, initialUploadPresenter: dagger.Lazy<SelfieUploadPresenter>, updateSelfiePresenter: dagger.Lazy<DocumentUploadPresenter>): SelfieUploadPresenter2 = when (selfieFragment.actionType) {
        DocumentUploadType.INITIAL_UPLOAD -> initialUploadPresenter.get()
        DocumentUploadType.UPDATE -> updateSelfiePresenter.get()
    }
}

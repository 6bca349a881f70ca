/*
 * Maps each identification document type to the file names for its front and back images and to
 * the string resource for its screen title.
 */
package com.quavedor.feature.documentupload

import com.quavedor.register.core.data.IdentificationDocumentType
import space.electra.R

fun IdentificationDocumentType.backFileName(): String {
    // The when has no else branch, so every new document type needs a case here before the code
    // compiles.
    return when (this) {
        IdentificationDocumentType.DRIVER_LICENSE -> "back_driver_license"
        IdentificationDocumentType.ID_CARD -> "back_id"
    }
}

fun IdentificationDocumentType.frontFileName(): String {
    return when (this) {
        IdentificationDocumentType.DRIVER_LICENSE -> "front_driver_license"
        IdentificationDocumentType.ID_CARD -> "front_id"
    }
}

fun IdentificationDocumentType.title(): Int {
    return when (this) {
        IdentificationDocumentType.DRIVER_LICENSE -> R.string.license_step__header__title
        IdentificationDocumentType.ID_CARD -> R.string.identity_step__header__title
    }
}

/*
 * Names two kinds of document upload: an initial upload and an update.
 */
package com.quavedor.feature.documentupload

enum class DocumentUploadType {
    INITIAL_UPLOAD, UPDATE
}

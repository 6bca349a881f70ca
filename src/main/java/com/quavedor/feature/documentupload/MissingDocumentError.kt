/*
 * Lists why an upload cannot start; only a missing document is defined.
 */
package com.quavedor.feature.documentupload

enum class MissingDocumentError {
    DOCUMENT_NOT_SET
}

/*
 * Exposes uploadAll, a Completable that bound clients of the upload service subscribe to.
 */
package com.quavedor.feature.documentupload.service

import io.reactivex.Completable

interface DocumentUploadActions {

    fun uploadAll(): Completable
}

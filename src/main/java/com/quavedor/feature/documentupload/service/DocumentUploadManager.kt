/*
 * Runs identity-document and selfie uploads for an attached upload service, one task per key, and
 * stops the service once the last upload ends. Each upload subscribes at once, stores a
 * CompletableSubject carrying its outcome and keeps its Disposable under the same key. Starting a
 * task with a used key therefore cancels the earlier one. mergeUploads lets callers wait on all
 * recorded outcomes, and detach or cleanUp cancel the running work.
 */
package com.quavedor.feature.documentupload.service

import android.net.Uri
import app.modules.logging.RemoteLogger
import app.service.base.ServiceControllerImpl
import com.quavedor.common.applyIoSchedulers
import com.quavedor.feature.documentupload.DocumentUploadRepository
import com.quavedor.register.core.data.IdentificationDocumentType
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.CompletableSubject

class DocumentUploadManager(
    private val identificationDocumentsUploader: DocumentUploadRepository,
) : ServiceControllerImpl<UploadService>() {
    /**
     * Outcome per task key; entries are replaced but never removed, so finished tasks stay here
     * and keep replaying their terminal event.
     */
    private val uploadStateSubjects = mutableMapOf<String, CompletableSubject>()
    private val uploadDisposables = mutableMapOf<String, Disposable>()

    /**
     * Disposing does not signal the subjects, so an upload cancelled here leaves its subject
     * unterminated.
     */
    override fun detach() {
        super.detach()
        uploadDisposables.forEach { (_, upload) -> upload.dispose() }
    }

    /**
     * Same cancellation as detach, then stops the service if one is attached; map entries stay.
     */
    fun cleanUp() {
        RemoteLogger.debug("Uploads cleaned up")
        uploadDisposables.forEach { (_, disposable) -> disposable.dispose() }
        service?.stopSelf()
    }

    /**
     * Completes once every recorded subject completes and fails on the first error; with no
     * uploads it completes at once.
     */
    fun mergeUploads(): Completable {
        return Completable.merge(uploadStateSubjects.values)
    }

    // True when every upload other than [except] has already completed or failed.
    private fun Map<String, CompletableSubject>.checkIdleExcept(except: String) = uploadStateSubjects.filterKeys { it != except }.all { it.value.hasComplete() || it.value.hasThrowable() }

    /**
     * Disposing the old upload runs its doFinally, but its subject was already replaced under this
     * key, so its identity check fails and the service keeps running.
     */
    private fun MutableMap<String, Disposable>.replaceDisposable(key: String, value: Disposable) {
        get(key)?.dispose()
        set(key, value)
    }

    fun uploadDocument(
        identificationDocumentType: IdentificationDocumentType,
        rawJsonPayload: Array<String>,
        frontUri: Uri,
        backUri: Uri
    ) {
        RemoteLogger.debug("$identificationDocumentType upload started")
        // The type's string is the key, so a second upload of the same type replaces the first.
        val taskId = identificationDocumentType.toString()
        val stateSubject = CompletableSubject.create()
        val upload =
            identificationDocumentsUploader.uploadWithRegistration(identificationDocumentType, rawJsonPayload, frontUri, backUri)
                    .doOnComplete { RemoteLogger.debug("$identificationDocumentType uploaded successfully") }
            .applyIoSchedulers().doFinally {
                // Runs after the subject is signalled, or on disposal. The own key is skipped
                // because its subject may not have terminated yet. An upload whose subject was
                // already replaced under that key leaves the service running for the new one.
                // With no other uploads this is true and the service stops.
                if (uploadStateSubjects[taskId] === stateSubject && uploadStateSubjects.checkIdleExcept(taskId)) {
                    service?.stopSelf()
                }
            }.subscribeBy(
                onError = stateSubject::onError,
                onComplete = stateSubject::onComplete,
            )
        // Must precede replaceDisposable; otherwise the cancelled earlier upload would still match
        // in doFinally and could stop the service.
        uploadStateSubjects[taskId] = stateSubject
        uploadDisposables.replaceDisposable(taskId, upload)
    }

    /**
     * Same flow as uploadDocument with the fixed key "selfie" and a token-based upload, so one
     * selfie upload runs at a time.
     */
    fun uploadSelfie(frontUri: Uri) {
        RemoteLogger.debug("Selfie upload started")
        val taskId = "selfie"
        val stateSubject = CompletableSubject.create()
        val upload =
            identificationDocumentsUploader.uploadWithToken(frontUri)
                    .doOnComplete { RemoteLogger.debug("Selfie uploaded successfully") }
            .applyIoSchedulers().doFinally {
                if (uploadStateSubjects[taskId] === stateSubject && uploadStateSubjects.checkIdleExcept(taskId)) {
                    service?.stopSelf()
                }
            }.subscribeBy(
                onError = stateSubject::onError,
                onComplete = stateSubject::onComplete,
            )
        uploadStateSubjects[taskId] = stateSubject
        uploadDisposables.replaceDisposable(taskId, upload)
    }
}

/*
 * Starts document and selfie uploads through DocumentsUploadService and offers a Completable that
 * binds to that service, runs one of its actions and unbinds again. The action's result is
 * forwarded to the subscriber, and unbinding is tied to the subscription's disposal.
 */
package com.quavedor.feature.documentupload.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import com.quavedor.register.core.data.IdentificationDocumentType
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign

class DocumentUploadServiceConnector(
    private val context: Context
) {
    /**
     * Binds on subscription; the action runs only once the connection arrives, on the service
     * behind the binder.
     */
    private fun bindAndRun(action: DocumentUploadActions.() -> Completable) = Completable.create { emitter ->
        val disposable = CompositeDisposable()
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                val actions = (service as DocumentsUploadService.UploadBinder).service
                disposable += actions.action().subscribe(
                    emitter::onComplete,
                    emitter::onError
                )
            }

            // Nothing is signalled to the subscriber when the connection drops.
            override fun onServiceDisconnected(name: ComponentName?) {
            }

        }
        DocumentsUploadService.bindToService(context, connection)
        disposable += Disposables.fromAction {
            DocumentsUploadService.unbindFromService(context, connection)
        }
        // Completable.create disposes this after onComplete or onError, so the service is unbound
        // on success, failure or cancellation.
        emitter.setDisposable(disposable)
    }


    fun checkServiceDocuments() = bindAndRun(DocumentUploadActions::uploadAll)

    /**
     * Delegates to startRetryUpload, not to any stop call.
     */
    fun stopService() {
        DocumentsUploadService.startRetryUpload(context)
    }

    fun startUpload(
        identificationDocumentType: IdentificationDocumentType,
        rawJsonPayload: Array<String>,
        frontUri: Uri,
        backUri: Uri
    ) {
        DocumentsUploadService.startDocumentUpload(identificationDocumentType, rawJsonPayload, frontUri, backUri, context)
    }

    fun startSelfieUpload(uri: Uri) {
        DocumentsUploadService.startFrontUpload(uri, context)
    }
}

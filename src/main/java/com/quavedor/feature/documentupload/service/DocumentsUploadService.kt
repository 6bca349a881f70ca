/*
 * Android service that starts document and selfie uploads from intent extras and exposes the
 * combined upload work to bound clients. The companion launchers pack the extras. onStartCommand
 * unpacks them and calls the matching DocumentUploadManager method. The binder hands out the
 * service as DocumentUploadActions, so a bound caller can subscribe to uploadAll.
 */
package com.quavedor.feature.documentupload.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Binder
import com.quavedor.common.requireNonNullExtras
import com.quavedor.common.requireParcelable
import com.quavedor.common.requireStringArray
import app.service.base.ControlledService
import com.quavedor.register.core.data.IdentificationDocumentType
import io.reactivex.Completable
import org.jetbrains.anko.startService

class DocumentsUploadService : ControlledService<UploadService, DocumentUploadManager>(),
    UploadService, DocumentUploadActions {

    /**
     * Must be assigned before the service handles a start command or is asked for its controller.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var documentUploadServiceController: DocumentUploadManager

    private val binder = UploadBinder()

    companion object Launcher {
        fun bindToService(context: Context, connection: ServiceConnection) {
            val bindIntent = Intent(context, DocumentsUploadService::class.java)
            context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
        }

        fun unbindFromService(context: Context, connection: ServiceConnection) {
            context.unbindService(connection)
        }

        fun startDocumentUpload(
            identificationDocumentType: IdentificationDocumentType,
            rawJsonPayload: Array<String>,
            frontUri: Uri,
            backUri: Uri,
            context: Context
        ) {
            val extras = arrayOf(
                "key:raw_json" to rawJsonPayload,
                "key:front_uri" to frontUri,
                "key:back_uri" to backUri,
                "key:id_doc_key" to identificationDocumentType.ordinal
            )
            context.startService<DocumentsUploadService>(*extras)
        }

        // Sends no id_doc_key, which onStartCommand reads as the selfie path.
        fun startFrontUpload(uri: Uri, context: Context) {
            val extras = arrayOf(
                "key:front_uri" to uri
            )
            context.startService<DocumentsUploadService>(*extras)
        }

        fun startRetryUpload(context: Context) {
            val extras = arrayOf(
                "key:upload_type" to true
            )
            context.startService<DocumentsUploadService>(*extras)
        }

    }

    override fun onBind(intent: Intent) = binder

    override fun createServiceController(): DocumentUploadManager = documentUploadServiceController

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A recreated sticky service receives no intent, so there is nothing to start.
        if (intent == null) return Service.START_STICKY
        val extras = intent.requireNonNullExtras()
        // getBoolean returns false when the key is absent, so only intents from startRetryUpload
        // reach cleanUp.
        if (extras.getBoolean("key:upload_type")) {
            documentUploadServiceController.cleanUp()
        } else {
            val frontUri = extras.requireParcelable<Uri>("key:front_uri")
            // -1 marks a missing type. Any other value indexes values() directly, so a number out
            // of range throws ArrayIndexOutOfBoundsException.
            val idDocumentType = extras.getInt("key:id_doc_key", -1).let { nullable ->
                if (nullable == -1) {
                    null
                } else {
                    IdentificationDocumentType.values()[nullable]
                }
            }
            if (idDocumentType == null) {
                documentUploadServiceController.uploadSelfie(frontUri)
            } else {
                // The back uri and raw payload are required only on the document path. Missing
                // extras there fail through the require helpers.
                val backUri = extras.requireParcelable<Uri>("key:back_uri")
                val rawJsonPayload = extras.requireStringArray("key:raw_json")
                documentUploadServiceController.uploadDocument(
                    idDocumentType,
                    rawJsonPayload,
                    frontUri,
                    backUri
                )
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. That is why the
        // null intent is handled above.
        return Service.START_STICKY
    }

    override fun uploadAll(): Completable {
        return documentUploadServiceController.mergeUploads()
    }

    inner class UploadBinder : Binder() {

        /**
         * Bound clients see the service only through DocumentUploadActions, so uploadAll is the
         * one call open to them.
         */
        val service: DocumentUploadActions = this@DocumentsUploadService
    }

}

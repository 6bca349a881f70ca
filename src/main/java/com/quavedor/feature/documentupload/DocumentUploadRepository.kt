/*
 * Uploads one or two images through the image uploader, then sends their file keys to the identity
 * API or submits them as a registration step. Every public method goes through uploadImages. Each
 * uri becomes a Single of its last upload state, and Single.zip waits for all of them.
 * UploadStateFilter turns the zipped array into a list, and CompletedUploadsMapper passes the file
 * keys to a block supplied by the caller, which builds the request. The registration variants
 * first read one token from the local repository and hand it to the submit call.
 */
package com.quavedor.feature.documentupload

import android.net.Uri
import app.s3upload.ImageUploader
import app.s3upload.UploadState as UploadStateUpdate
import app.register.IdentityApi
import com.quavedor.register.core.data.IdentificationDocumentType
import com.quavedor.register.core.data.RegistrationLocalRepository
import com.quavedor.register.core.data.RegistrationRepository
import com.quavedor.register.core.data.model.RegistrationStep.StepBody.DocumentUploadBody
import com.quavedor.register.core.data.model.RegistrationStep.StepBody.SelfieBody
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function

class DocumentUploadRepository(
    private val awsAwsImageUploader: ImageUploader,
    private val registrationController: RegistrationRepository,
    private val documentsUpdateApi: IdentityApi,
    private val registrationLocalRepository: RegistrationLocalRepository
) {

    /**
     * Nothing runs until the returned Completable is subscribed. Zip keeps source order, so the
     * block receives keys in uri order: index 0 is the front image and index 1 is the back.
     */
    private fun uploadImages(
        uris: Array<Uri>,
        block: (List<String>) -> Completable
    ): Completable {
        // lastOrError keeps only the final state of each upload. An upload stream that ends with
        // no state fails the whole zip.
        val uploadsCompletable = Single.zip(
            uris.map { awsAwsImageUploader.upload(it).lastOrError() },
            UploadStateFilter
        )
            .flatMapCompletable(CompletedUploadsMapper(block))
        return uploadsCompletable
    }

    fun uploadIdentificationDocument(
        identificationDocumentType: IdentificationDocumentType,
        rawJsonPayload: Array<String>,
        frontUri: Uri, backUri: Uri
    ): Completable {
        return uploadImages(arrayOf(frontUri, backUri)) { uploads ->
            val frontImage = uploads[0]
            val backImage = uploads[1]
            val documentBody = DocumentUploadBody(
                identificationDocumentType,
                rawJsonPayload,
                frontImage,
                backImage
            )
            // The when is the lambda's result, so it must cover every document type. Adding an
            // enum entry stops compilation until a branch is added here.
            when (identificationDocumentType) {
                IdentificationDocumentType.ID_CARD ->
                    documentsUpdateApi.postIdentityCard(documentBody)
                IdentificationDocumentType.DRIVER_LICENSE ->
                    documentsUpdateApi.postDriverLicense(documentBody)
            }
        }
    }

    fun uploadSingleImage(uri: Uri): Completable {
        return uploadImages(arrayOf(uri)) { uploads ->
            val selfieImage = uploads[0]
            documentsUpdateApi.postSelfie(SelfieBody(selfieImage))
        }
    }

    fun uploadWithRegistration(
        documentType: IdentificationDocumentType,
        rawJsonPayload: Array<String>,
        frontUri: Uri, backUri: Uri
    ): Completable {
        // Only the first token is used. If the source completes without one, the chain fails
        // before any upload starts.
        return registrationLocalRepository.observeTokenOrEmpty()
            .firstOrError()
            .flatMapCompletable(
                TokenUploadMapper(
                    frontUri,
                    backUri,
                    documentType,
                    rawJsonPayload
                )
            )
    }

    /**
     * Inner, so it can reach the repository's uploadImages and registrationController. It holds
     * the request arguments until a token arrives.
     */
    private inner class TokenUploadMapper(
        private val frontUri: Uri,
        private val backUri: Uri,
        private val documentType: IdentificationDocumentType,
        private val rawJsonPayload: Array<String>
    ) : Function<String, CompletableSource> {

        override fun apply(token: String): CompletableSource {
            return uploadImages(
                arrayOf(frontUri, backUri),
                DocumentUploadAction(
                    token
                )
            )
        }

        /**
         * Also inner, so it reads documentType and rawJsonPayload from the enclosing mapper and
         * carries only the token itself.
         */
        private inner class DocumentUploadAction(private val token: String) : (List<String>) -> Completable {

            override fun invoke(uploads: List<String>): Completable {
                val frontImage = uploads[0]
                val backImage = uploads[1]
                val documentBody = DocumentUploadBody(
                    documentType, rawJsonPayload,
                    frontImage,
                    backImage
                )
                return registrationController.submitIdentificationDocumentStep(
                    documentType,
                    documentBody,
                    token
                )
            }
        }
    }

    fun uploadWithToken(uri: Uri): Completable {
        return registrationLocalRepository.observeTokenOrEmpty()
            .firstOrError()
            .flatMapCompletable { token ->
                uploadImages(arrayOf(uri)) { uploads ->
                    val selfieImage = uploads[0]
                    registrationController.submitSelfieStep(SelfieBody(selfieImage), token)
                }
            }
    }

    /**
     * filterIsInstance with a nullable type keeps upload states and nulls and drops anything else,
     * so the list can be shorter than the uri array.
     */
    private object UploadStateFilter : Function<Array<Any?>, List<UploadStateUpdate?>> {

        override fun apply(it: Array<Any?>): List<UploadStateUpdate?> {
            return it.filterIsInstance<UploadStateUpdate?>()
        }
    }

    private class CompletedUploadsMapper(private val block: (List<String>) -> Completable) :
        Function<List<UploadStateUpdate?>, CompletableSource> {

        override fun apply(uploadStates: List<UploadStateUpdate?>): CompletableSource {
            // For example, two uploads ending Completed with keys a and b call the block with [a,
            // b]. A null or any other state throws here, and subscribers receive the throw as the
            // Completable's error. An empty list passes the check.
            if (uploadStates.all { it is UploadStateUpdate.Completed }) {
                val completedUploads = uploadStates.map { it as UploadStateUpdate.Completed }
                val fileKeys = completedUploads.map { it.fileKey }
                return block(fileKeys)
            } else {
                throw IllegalStateException("Expected completed but was $uploadStates")
            }
        }
    }
}

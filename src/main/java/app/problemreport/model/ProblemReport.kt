/*
 * Request body for a damage report, shaped for Gson serialization.
 */
package app.problemreport.model

import com.google.gson.annotations.SerializedName

/**
 * Both IDs may be null; in the JSON, description is named "body" and photoS3Keys is named
 * "files_s3_object_keys".
 */
data class ProblemReport(
        val reservationId: String?,
        val rentalId: String?,
        @SerializedName("body") val description: String,
        val tags: List<String>,
        @SerializedName("files_s3_object_keys") val photoS3Keys: List<String>
)

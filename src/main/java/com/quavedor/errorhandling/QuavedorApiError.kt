/*
 * Models the API's error bodies as a sealed hierarchy. Gson fills a subtype once
 * QuavedorApiErrorTypeAdapterFactory has picked it from the body's label. Each subtype is an
 * IOException, so it can travel as an Rx stream error in place of the HttpException.
 */
package com.quavedor.errorhandling

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.IOException

sealed class QuavedorApiError : IOException() {

    data class TelematicsError internal constructor(
        private val details: String?
    ) : QuavedorApiError()

    data class NotFound internal constructor(
        val details: String?
    ) : QuavedorApiError()

    /**
     * The two validation subtypes expose details as raw Gson JSON, left unparsed: an object for
     * DataInvalid and an array for RegistrationStepDataInvalid, each null when the body lacks it.
     */
    sealed class ValidationError : QuavedorApiError() {

        abstract val details: JsonElement?

        data class DataInvalid internal constructor(
            override val details: JsonObject?
        ) : ValidationError()

        data class RegistrationStepDataInvalid internal constructor(
            override val details: JsonArray?
        ) : ValidationError()

    }

    data class ForbiddenError internal constructor(
        val details: ForbiddenReason?
    ) : QuavedorApiError()

    data class OngoingAuthenticationError internal constructor(
        private val details: String?
    ) : QuavedorApiError()

    data class InvalidAction internal constructor(
        private val details: String?
    ) : QuavedorApiError()

    data class PaymentError internal constructor(
        val details: PaymentErrorReason?
    ) : QuavedorApiError()

    data class PaymentMethodError internal constructor(
        val details: PaymentErrorReason?
    ) : QuavedorApiError()

    /**
     * A null list means the body had no details; an empty list means it had the field with no
     * entries.
     */
    data class PolicyError internal constructor(
        val details: List<PolicyViolationType>?
    ) : QuavedorApiError()

}

/*
 * Models check-in validation errors returned by the API, one list per failing area. Any list may
 * be null when the area has no error.
 */
package com.quavedor.data.rental.model

import com.google.gson.annotations.SerializedName

data class CheckinApiValidationError(
    var requester: List<RequesterStatus>? = null,
    private var availableRentalsCount: List<String>? = null,
    var vehicle: List<VehicleStatus>? = null,
    var reservation: List<String>? = null,
    var system: List<String>? = null,
) {
    /**
     * Gson matches the SerializedName text exactly, including spaces, so any other value does not
     * map to a constant.
     */
    enum class RequesterStatus {
        @SerializedName("must be activated") MUST_BE_ACTIVATED,

        @SerializedName("is_suspended") IS_SUSPENDED,
    }

    enum class VehicleStatus {
        /**
         * Constant names state the failure while the JSON text states the requirement.
         */
        @SerializedName("must be operational") NOT_OPERATIONAL,
        @SerializedName("must be available") NOT_AVAILABLE,
        @SerializedName("must be idle") NOT_IDLE,
    }
}

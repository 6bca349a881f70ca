/*
 * Holds the detailed JSON view of a rental in mutable, mostly nullable fields filled by Gson.
 * Durations are parsed from seconds, and price_before_discount is read into basePrice.
 * getLicensePlate builds a LicensePlate from licensePlateNumber, modelId and systemId through
 * LicensePlateFactory.
 */
package com.quavedor.data.rentals.model

import app.di.factories.LicensePlateFactory
import com.quavedor.common.model.Money
import com.quavedor.data.common.gsontypeadapters.DurationSecondsTypeAdapter
import com.quavedor.licenseplate.LicensePlate
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

data class RentalDetails(
    var id: String?,
    var systemId: String?,
    @JsonAdapter(DurationSecondsTypeAdapter::class)
    var duration: Duration?,
    @SerializedName("distance")
    var distanceInMeters: Int?,
    var price: Money?,
    var pricePerMinute: Money?,
    @SerializedName("price_before_discount")
    var basePrice: Money?,
    var discountBreakdown: List<Discount>?,

    @JsonAdapter(DurationSecondsTypeAdapter::class)
    var billableDuration: Duration?,
    var startedAt: ZonedDateTime?,
    var firstPosition: Point?,
    var lastPosition: Point?,
    @SerializedName("license_plate")
    var licensePlateNumber: String?,
    var modelId: Int
) {
    /**
     * Builds a new plate on every call rather than caching one, so the result follows the current
     * values of the mutable fields.
     */
    fun getLicensePlate(): LicensePlate =
        LicensePlateFactory.createLicensePlate(licensePlateNumber, modelId, systemId)
}

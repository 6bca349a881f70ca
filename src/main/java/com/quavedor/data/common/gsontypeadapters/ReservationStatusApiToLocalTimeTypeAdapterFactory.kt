/*
 * Converts ReservationStatus to and from JSON by way of a private mirror class with the JSON field
 * names, where expires_in goes through DurationSecondsTypeAdapter. Only the exact
 * ReservationStatus type is served. Reading fills ReservationStatusLocal through Gson's next
 * adapter for it and then converts it to the domain type. Writing first copies the domain object's
 * four fields into the mirror. Nulls are handled by the nullSafe wrapper.
 */
package com.quavedor.data.common.gsontypeadapters

import app.rental2.ReservationStatus
import f.c.t0.vehicle.model.SimpleVehicle
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.Duration

class ReservationStatusApiToLocalTimeTypeAdapterFactory : TypeAdapterFactory {
    override fun <T: Any> create(gson: Gson, type: TypeToken<T>) =
        if (type.rawType != ReservationStatus::class.java) null
        else ReservationStatusLocalTimeAdapter(gson).nullSafe() as TypeAdapter<T>

    private inner class ReservationStatusLocalTimeAdapter(gson: Gson): TypeAdapter<ReservationStatus>() {
        // Fetched on first use rather than when the adapter is built; Gson searches only the
        // factories after this one.
        private val delegate by lazy {
            gson.getDelegateAdapter(this@ReservationStatusApiToLocalTimeTypeAdapterFactory, TypeToken.get(ReservationStatusLocal::class.java))
        }

        override fun read(reader: JsonReader): ReservationStatus =
            delegate.read(reader).toDomain()

        override fun write(out: JsonWriter, value: ReservationStatus) =
            delegate.write(out, adaptReservationStatus(value))
    }

    private fun adaptReservationStatus(status: ReservationStatus) = status.run {
        ReservationStatusLocal(id, systemId, expiresIn, vehicle)
    }

    /**
     * The field order must match the positional call in adaptReservationStatus, because that call
     * passes id, systemId, expiresIn and vehicle in this order.
     */
    private data class ReservationStatusLocal(
        @SerializedName("id") val id: String,
        @SerializedName("system_id") val systemId: String,
        @SerializedName("expires_in") @JsonAdapter(DurationSecondsTypeAdapter::class) val expiresIn: Duration,
        @SerializedName("vehicle") val vehicle: SimpleVehicle
    ) {
        fun toDomain() = ReservationStatus(
            id = id,
            systemId = systemId,
            expiresIn = expiresIn,
            vehicle = vehicle
        )

        // Printed under the domain model's name
        override fun toString() =
            "ReservationStatus(id=$id, systemId=$systemId, expiresIn=$expiresIn, vehicle=$vehicle)"
    }
}

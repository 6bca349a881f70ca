/*
 * Converts RentalStatus to and from JSON through a private mirror class that holds the JSON field
 * names and a custom duration adapter. The factory serves only RentalStatus. Its inner adapter
 * asks Gson for the mirror's normal adapter and converts on each side: JSON is read into
 * RentalStatusLocal and turned into RentalStatus, and a RentalStatus is copied into
 * RentalStatusLocal before it is written. The nullSafe wrapper reads a JSON null as null and
 * writes a null value as null.
 */
package com.quavedor.data.common.gsontypeadapters

import app.rental2.RentalStatus
import f.c.t0.vehicle.model.SimpleVehicle
import com.quavedor.data.rental.model.ActivityStatus
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

class RentalStatusLocalTimeTypeAdapterFactory : TypeAdapterFactory {
    /**
     * The raw type is matched exactly, so subclasses are not served, and every other type gets
     * null, which makes Gson ask its next factory.
     */
    override fun <T: Any> create(gson: Gson, type: TypeToken<T>) =
        if (type.rawType != RentalStatus::class.java) null
        else RentalStatusLocalTimeAdapter(gson).nullSafe() as TypeAdapter<T>

    private inner class RentalStatusLocalTimeAdapter(gson: Gson): TypeAdapter<RentalStatus>() {
        // Resolved on first read or write; Gson searches only the factories after this one.
        private val delegate by lazy {
            gson.getDelegateAdapter(this@RentalStatusLocalTimeTypeAdapterFactory, TypeToken.get(RentalStatusLocal::class.java))
        }

        override fun read(reader: JsonReader): RentalStatus =
            delegate.read(reader).toDomain()

        override fun write(out: JsonWriter, value: RentalStatus) =
            delegate.write(out, adaptRentalStatus(value))
    }

    private fun adaptRentalStatus(status: RentalStatus) = status.run {
        RentalStatusLocal(id, systemId, startedAt, duration, state, vehicle)
    }

    /**
     * Only duration is read and written through DurationSecondsTypeAdapter; the other fields use
     * whatever adapters Gson has for their types.
     */
    private data class RentalStatusLocal(
        @SerializedName("id") val id: String,
        @SerializedName("system_id") val systemId: String,
        @SerializedName("started_at") val startedAt: ZonedDateTime,
        @SerializedName("duration") @JsonAdapter(DurationSecondsTypeAdapter::class) val duration: Duration,
        @SerializedName("state") val state: ActivityStatus,
        @SerializedName("vehicle") val vehicle: SimpleVehicle
    ) {
        fun toDomain() = RentalStatus(
            id = id,
            systemId = systemId,
            duration = duration,
            state = state,
            startedAt = startedAt,
            vehicle = vehicle
        )

        // Printed under the domain model's name
        override fun toString() =
            "RentalStatus(id=$id, systemId=$systemId, startedAt=$startedAt, duration=$duration, state=$state, vehicle=$vehicle)"
    }
}

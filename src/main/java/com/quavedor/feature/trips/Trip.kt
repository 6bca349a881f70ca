/*
 * Immutable trip record built from a rental list item or from rental details, and passed between
 * screens as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order and types, because the parcel stores values by position only. The nullable fields use
 * different encodings: distance is a presence flag followed by the value, price goes through
 * writeParcelable, and the two points are Java-serialized.
 */
package com.quavedor.feature.trips

import android.os.Parcel
import android.os.Parcelable
import com.quavedor.common.model.Money
import com.quavedor.common.view.paging.Identifiable
import com.quavedor.data.rentals.model.Rental
import com.quavedor.data.rentals.model.RentalDetails
import com.mapbox.geojson.Point

data class Trip(
    override val id: String,
    val systemId: String,
    val duration: org.threeten.bp.Duration,
    val distanceInMeters: Int?,
    val price: Money?,
    val startedAt: org.threeten.bp.ZonedDateTime,
    val firstPoint: Point?,
    val lastPoint: Point?,
) : Identifiable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(systemId)
            writeSerializable(duration)
            // Example: 1500 m is written as 1 then 1500, while a null distance is a single 0 that
            // createFromParcel reads back as null.
            distanceInMeters?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeParcelable(price, flags)
            writeSerializable(startedAt)
            writeSerializable(firstPoint)
            writeSerializable(lastPoint)
        }
    }

    companion object {
        fun fromRental(rental: Rental) = Trip(
            rental.id,
            rental.systemId,
            rental.duration,
            rental.distanceInMeters,
            rental.price,
            rental.startedAt,
            rental.firstPosition,
            rental.lastPosition,
        )

        /**
         * Throws NullPointerException when the details lack id, systemId, duration or startedAt;
         * distance, price and positions may stay null.
         */
        fun fromRentalDetails(details: RentalDetails) = Trip(
            details.id!!,
            details.systemId!!,
            details.duration!!,
            details.distanceInMeters,
            details.price,
            details.startedAt!!,
            details.firstPosition,
            details.lastPosition,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Trip> {
            override fun createFromParcel(source: Parcel) = Trip(
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as org.threeten.bp.Duration,
                if (source.readInt() != 0) source.readInt() else null,
                source.readParcelable(Trip::class.java.classLoader),
                source.readSerializable() as org.threeten.bp.ZonedDateTime,
                source.readSerializable() as Point?,
                source.readSerializable() as Point?,
            )

            override fun newArray(size: Int) = arrayOfNulls<Trip>(size)
        }
    }
}

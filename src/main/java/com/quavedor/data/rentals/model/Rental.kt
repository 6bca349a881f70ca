/*
 * Holds one rental, read from JSON by Gson and passed between Android components as a Parcelable.
 * Duration is parsed from seconds by the type adapter, and distanceInMeters comes from the
 * distance key. Parcel reads are positional, so writeToParcel and the Parcel constructor must keep
 * the same field order, including the distance presence flag and the two PointParcel positions.
 */
package com.quavedor.data.rentals.model

import android.os.Parcel
import android.os.Parcelable

import com.quavedor.common.model.Money
import com.quavedor.common.parcel.PointParcel
import com.quavedor.data.common.gsontypeadapters.DurationSecondsTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

data class Rental(
    val id: String,
    val systemId: String,
    @JsonAdapter(DurationSecondsTypeAdapter::class)
    val duration: Duration,
    @SerializedName("distance")
    val distanceInMeters: Int?,
    val price: Money?,
    val startedAt: ZonedDateTime,
    val firstPosition: Point?,
    val lastPosition: Point?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them, and the !! and casts throw if the
     * layouts differ. The distance flag decides whether a second int is read: flag 1 followed by
     * 250 gives 250 meters, while flag 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Duration,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readParcelable(Rental::class.java.classLoader),
        parcel.readSerializable() as ZonedDateTime,
        PointParcel.create(parcel),
        PointParcel.create(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(systemId)
        parcel.writeSerializable(duration)
        // A presence flag precedes the distance value; a missing distance is written as the flag 0 only
        if (distanceInMeters != null) {
            parcel.writeInt(1)
            parcel.writeInt(distanceInMeters)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(price, flags)
        parcel.writeSerializable(startedAt)
        with(PointParcel) {
            firstPosition.write(parcel, flags)
            lastPosition.write(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rental> {
        override fun createFromParcel(parcel: Parcel): Rental {
            return Rental(parcel)
        }

        override fun newArray(size: Int): Array<Rental?> {
            return arrayOfNulls(size)
        }
    }
}

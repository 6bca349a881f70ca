/*
 * Stores a GeoJSON point in a parcel as its coordinate double array and rebuilds the point from
 * that array when read.
 */
package com.quavedor.common.parcel

import android.os.Parcel
import com.mapbox.geojson.Point

object PointParcel : kotlinx.android.parcel.Parceler<Point?> {

    // Missing coordinates become NaN; a null or empty array gives no point.
    private fun DoubleArray?.toPoint(): Point? {
        this ?: return null
        if (isEmpty()) return null
        return Point.fromLngLat(getOrNull(0) ?: Double.NaN, getOrNull(1) ?: Double.NaN, getOrNull(2) ?: Double.NaN)
    }

    override fun create(parcel: Parcel): Point? = parcel.createDoubleArray().toPoint()

    override fun Point?.write(parcel: Parcel, flags: Int) {
        // A null point writes a null array, which create reads back as a null point.
        parcel.writeDoubleArray(this?.coordinates()?.toDoubleArray())
    }
}

/*
 * Converts map bounds to and from a JSON array of two [longitude, latitude] pairs, with the
 * south-west corner first and the north-east corner second.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.mapbox.mapboxsdk.geometry.LatLngBounds

class ArrayLatLngBoundsTypeAdapter : TypeAdapter<LatLngBounds>() {

    override fun read(reader: JsonReader): LatLngBounds {
        reader.beginArray()
        reader.beginArray()

        val minLongitude = reader.nextDouble()
        val minLatitude = reader.nextDouble()
        reader.endArray()
        reader.beginArray()
        val maxLongitude = reader.nextDouble()
        val maxLatitude = reader.nextDouble()
        reader.endArray()

        reader.endArray()

        // LatLngBounds.from takes north, east, south and west in that order, so the second pair's
        // values come first.
        return LatLngBounds.from(maxLatitude, maxLongitude, minLatitude, minLongitude)
    }

    override fun write(writer: JsonWriter, value: LatLngBounds) {
        writer.jsonValue(value.toJsonString())
    }

    private fun LatLngBounds.toJsonString() =
        "[[${southWest.longitude}, ${southWest.latitude}], [${northEast.longitude}, ${northEast.latitude}]]"
}

/*
 * Converts a point to and from a position array of longitude, latitude and an optional third
 * altitude number.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.mapbox.geojson.Point

class ArrayPointTypeAdapter : TypeAdapter<Point>() {
    override fun read(reader: JsonReader): Point {
        // A null, object or string fails here with IllegalStateException instead of a less clear
        // reader error.
        check(reader.peek() == JsonToken.BEGIN_ARRAY) { "Wrong type, couldn't parse position gson - first element was ${reader.peek()}" }

        reader.beginArray()
        val longitude = reader.nextDouble()
        val latitude = reader.nextDouble()
        // Altitude is read only when a third number follows, so [1.0, 2.0] gives a two-dimensional
        // point.
        val altitude = if (reader.peek() == JsonToken.NUMBER) reader.nextDouble() else null
        reader.endArray()
        return if (altitude == null) {
            Point.fromLngLat(longitude, latitude)
        } else {
            Point.fromLngLat(longitude, latitude, altitude)
        }
    }

    override fun write(out: JsonWriter, value: Point) {
        out.beginArray()
        // Writes every stored coordinate, so altitude is output only when the point has one.
        value.coordinates().forEach { out.value(it) }
        out.endArray()
    }
}

package com.quavedor.common.geo

import com.mapbox.geojson.Point

// The getter forms of Point's coordinates, as their callers write them (receiver and argument form).
fun Point.getLatitude(): Double = latitude()
fun Point.getLongitude(): Double = longitude()
@JvmName("latitudeOf") fun getLatitude(point: Point?): Double = point!!.latitude()
@JvmName("longitudeOf") fun getLongitude(point: Point?): Double = point!!.longitude()

package com.quavedor.common

import android.content.Context
import app.config.map.DefaultConfig
import app.di.getDistanceString
import com.quavedor.feature.trips.Trip

/** "12 minutes · 3.4 km": the trip's duration as the flavour formats it, and its distance when known. */
fun Trip.formatDurationWithDistance(context: Context): String {
    val duration = DefaultConfig.dataSource.format(context, duration)
    return distanceInMeters?.let { "$duration · ${context.getDistanceString(it)}" } ?: duration
}

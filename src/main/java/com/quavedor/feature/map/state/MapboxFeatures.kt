/*
 * Builds GeoJSON point features for hubs and vehicles. Each feature's properties hold the values
 * the map layers use: marker images, marker mode, label text, vehicle count and color. For hub
 * features, the caller supplies the count, the incentive flag and the price. The two vehicle
 * builders take everything from the item itself.
 */
package com.quavedor.feature.map.state

import f.c.t0.vehicle.model.VehicleExtended
import com.quavedor.common.largeMarkerIdentifier
import com.quavedor.common.model.Money
import com.quavedor.common.selectedMarkerIdentifier
import com.quavedor.data.hub.model.Hub
import com.quavedor.feature.map.layers.symbol.MarkerMode
import com.quavedor.feature.map.layers.symbol.StyledTextLayer
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature

/**
 * The mode is Normal only when there is no incentive and no price, so any price alone switches a
 * hub to Incentive. If a price is present, its negated description is appended to the label after
 * a newline; with no price, the label is just the name.
 */
fun Hub.toMapboxPoint(vehiclesCount: Int?, hasIncentive: Boolean, price: Money?): Feature {
    val centerPoint = position
    val jsonObject = JsonObject()
    if (vehiclesCount != null) {
        jsonObject.addProperty("vehicles_count", vehiclesCount)
    }

    val priceDescription = price?.negate()?.description?.let { "\n$it" } ?: ""
    jsonObject.addProperty(
        StyledTextLayer.TextStyle.HUB.textParam,
        name + priceDescription
    )

    val markerMode = if (!hasIncentive && price == null) MarkerMode.Normal else MarkerMode.Incentive
    jsonObject.addProperty(
        "marker_mode",
        markerMode.name
    )

    return Feature.fromGeometry(centerPoint, jsonObject, id.toString())
}

fun VehicleExtended.toMapboxPoint(): Feature {
    val position = position
    val jsonObject = JsonObject()

    jsonObject.addProperty(
        "vehicle-big-image",
        largeMarkerIdentifier()
    )

    jsonObject.addProperty("vehicle-selected-image",
        selectedMarkerIdentifier()
    )

    // Any non-null incentive selects the Incentive marker mode.
    jsonObject.addProperty(
        "marker_mode",
        if (incentive == null) MarkerMode.Normal.name else MarkerMode.Incentive.name
    )

    val colorAsRgbString =
        vehicleModel?.colorAsRgbString
    // marker_color is left out entirely when the vehicle has no model or its model has no color.
    if (colorAsRgbString != null) {
        jsonObject.addProperty("marker_color", colorAsRgbString)
    }

    return Feature.fromGeometry(position, jsonObject, id)
}

fun VehicleMapItem.toMapboxPoint(): Feature {
    val position = position
    val jsonObject = JsonObject()

    jsonObject.addProperty(
        "vehicle-big-image",
        largeMarkerIdentifier()
    )

    jsonObject.addProperty("vehicle-selected-image",
        selectedMarkerIdentifier()
    )

    // This builder reads no incentive, so these items always get Normal mode.
    jsonObject.addProperty(
        "marker_mode",
        MarkerMode.Normal.name)

    val colorAsRgbString =
        vehicleModel?.colorAsRgbString
    // As with VehicleExtended, the color property is added only when the model supplies one.
    if (colorAsRgbString != null) {
        jsonObject.addProperty("marker_color", colorAsRgbString)
    }

    return Feature.fromGeometry(position, jsonObject, id)
}

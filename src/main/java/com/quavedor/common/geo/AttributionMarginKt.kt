/*
 * Changes only the bottom margin of the map's attribution or logo, reading back the other three
 * margins so they stay the same.
 */
package com.quavedor.common.geo

import com.mapbox.mapboxsdk.maps.UiSettings

fun UiSettings.setAttributionBottomMargin(bottomMargin: Int) {
    setAttributionMargins(getAttributionMarginLeft(), getAttributionMarginTop(), getAttributionMarginRight(), bottomMargin)
}

fun UiSettings.setLogoAttributionBottomMargin(bottomMargin: Int) {
    setLogoMargins(getLogoMarginLeft(), getLogoMarginTop(), getLogoMarginRight(), bottomMargin)
}

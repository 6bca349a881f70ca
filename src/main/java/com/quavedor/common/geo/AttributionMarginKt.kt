package com.quavedor.common.geo

import com.mapbox.mapboxsdk.maps.UiSettings

/**
 * Only bottomMargin is supplied by the caller; the other three come from this object.
 */
fun c0.setAttributionBottomMargin(bottomMargin: Int) {
    k0(d(), f(), e(), bottomMargin)
}

fun c0.setLogoAttributionBottomMargin(bottomMargin: Int) {
    C0(q(), s(), r(), bottomMargin)
}

package com.quavedor.feature.map.layers.marker.icon

import app.rental.config.RentalSystem
import com.quavedor.feature.map.icons.DrawableResourceProvider
import com.quavedor.feature.map.marker.MarkerIcons

/** The marker icons a rental system's point is drawn with (MarkerIcons.systemIcon for every system). */
internal fun RentalSystem.getSystemIcon(): DrawableResourceProvider = MarkerIcons.systemIcon

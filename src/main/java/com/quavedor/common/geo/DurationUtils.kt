package com.quavedor.common.geo

import com.mapbox.api.directions.v5.models.y

/**
 * Yields null whenever f() yields null.
 */
fun y.durationAsDurationType(): org.threeten.bp.Duration? = f()
    ?.toLong()
    ?.let(org.threeten.bp.Duration::z)

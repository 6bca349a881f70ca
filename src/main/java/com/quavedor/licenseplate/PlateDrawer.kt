package com.quavedor.licenseplate

import android.content.Context
import arrow.core.Either

/**
 * Drawers are looked up by matching a plate's kind to key. A Left result makes the view fall back
 * to text.
 */
interface PlateDrawer {

    /**
     * The key that a particular license plate drawer is identified with
     * Is not allowed to be null
     */
    val key: String

    /**
     * Handles license plate rendering and will build either an [PlateRenderer] on [Either.Right]
     * else if renderer fails [Throwable] will be returned on the [Either.Left]
     */
    fun resolveRenderer(text: String, context: Context): Either<Throwable, PlateRenderer>
}

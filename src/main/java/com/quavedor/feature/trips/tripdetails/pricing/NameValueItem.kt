/*
 * One row of the trip pricing list: a localizable name, an optional description, value text that
 * is already formatted, and the typeface for the name.
 */
package com.quavedor.feature.trips.tripdetails.pricing

import android.graphics.Typeface
import com.quavedor.common.MessageConstructable

internal data class NameValueItem(
    val name: MessageConstructable,
    val description: MessageConstructable? = null,
    val value: String,
    val typeface: Typeface = Typeface.DEFAULT
)

/*
 * Turns text into a bitmap: it inflates the map info window layout, sets the zone incentive text
 * and hands the view to BitmapUtils.
 */
package com.quavedor.feature.map.di.rental

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quavedor.common.view.BitmapUtils
import space.electra.R

internal class ZoneInfoWindowRenderer(
        private val context: Context
) {
    private fun createView(text: String): View {
        // Inflated without a parent, so the layout's root params are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.map_info_window, null)
        view.findViewById<TextView>(R.id.zoneIncentiveDetailsText).text = text
        return view
    }

    fun renderBitmap(text: String): Bitmap = BitmapUtils.createBitmap(createView(text))
}

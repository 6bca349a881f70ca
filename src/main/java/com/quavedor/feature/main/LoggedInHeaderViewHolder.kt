/*
 * Wraps a header view, lazily looking up its name and free-rides text views, and adds small bottom
 * padding when its plain color background counts as transparent.
 */
package com.quavedor.feature.main

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.quavedor.common.isTransparent
import space.electra.R

data class LoggedInHeaderViewHolder(private val view: View){

    val nameText by lazy { view.findViewById<TextView>(R.id.nameText) }
    val freeRidesText by lazy { view.findViewById<TextView>(R.id.freeRidesText) }

    init {
        (view.background as? ColorDrawable)?.let { drawable ->
            val color = drawable.color
            // Only the bottom padding changes, and a background that is not a ColorDrawable leaves
            // the padding as it was.
            if (color.isTransparent()) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight,
                        view.resources.getDimensionPixelOffset(R.dimen.margin_small))
            }
        }
    }



}

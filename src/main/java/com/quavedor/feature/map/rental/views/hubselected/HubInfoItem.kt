/*
 * Clickable row inflated from item_hub_info that appears only when given a URL and opens that URL
 * in Custom Tabs.
 */
package com.quavedor.feature.map.rental.views.hubselected

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.launchUrlInCustomTabs
import com.quavedor.common.resolveResourceId
import space.electra.R

@SuppressLint("ViewConstructor")
internal class HubInfoItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        LinearLayout.inflate(context, R.layout.item_hub_info, this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupForUrl(url: String?) {
        // A null URL hides the row and drops its ripple background; a URL sets the selectable
        // background only if none is set, shows the row and replaces the previous click listener.
        if (url == null) {
            if (background != null) background = null
            isVisible = false
        } else {
            if (background == null) {
                setBackgroundResource(context.resolveResourceId(R.attr.selectableItemBackground))
            }
            isVisible = true
            setOnClickListener {
                // While clickable is off, taps are ignored until the posted runnable turns it back
                // on.
                isClickable = false
                launchUrlInCustomTabs(context, url, ToolbarNavigationIcon.X)
                // Clicks stay disabled for a short moment after opening the URL
                postDelayed({ isClickable = true }, 100)
            }
        }
    }
}

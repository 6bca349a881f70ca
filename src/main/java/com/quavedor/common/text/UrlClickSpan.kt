/*
 * A clickable text span that opens its URL through launchUrlInCustomTabs, using the clicked view's
 * context and the given close icon.
 */
package com.quavedor.common.text

import android.text.style.ClickableSpan
import android.view.View
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.launchUrlInCustomTabs

class UrlClickSpan(private val url: String, private val closeIconType: ToolbarNavigationIcon) : ClickableSpan() {

    override fun onClick(view: View) {
        launchUrlInCustomTabs(view.context, url, closeIconType)
    }
}

/*
 * Spaces RecyclerView items: each gets horizontal spacing on both sides and vertical spacing
 * below, and only the first item also gets it above.
 */
package com.quavedor.common.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Keeps gaps between items single, since each item's bottom spacing already separates it
        // from the next.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalSpacing
        }
        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing
        outRect.bottom = verticalSpacing
    }
}

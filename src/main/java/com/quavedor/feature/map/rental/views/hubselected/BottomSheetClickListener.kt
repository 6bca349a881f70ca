/*
 * A click listener that dismisses the held hub bottom sheet on any click and ignores the clicked
 * view.
 */
package com.quavedor.feature.map.rental.views.hubselected

import android.view.View

class BottomSheetClickListener(val view: HubBottomSheetView): View.OnClickListener {
    override fun onClick(clickedView: View?) {
        HubBottomSheetView.dismissBottomSheet(view)
    }
}

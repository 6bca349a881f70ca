/*
 * Transient bottom bar behavior whose swipe check always returns false, so no bar can be swiped
 * away.
 */
package com.quavedor.common.view.behaviours

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {

    override fun canSwipeDismissView(child: View) = false
}

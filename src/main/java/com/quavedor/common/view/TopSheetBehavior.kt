/*
 * Holds one sheet view and a state, and shows or hides the sheet through visibility alone.
 * setState stores the state and applies it at once, and each layout pass applies it again. The
 * sheet becomes known at the first onLayoutChild or through from(), which also checks the view's
 * layout params.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A sheet at the top edge of a CoordinatorLayout, with the state numbers of BottomSheetBehavior:
 * STATE_EXPANDED shows the sheet, STATE_HIDDEN takes it out of view.
 */
open class TopSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var sheet: V? = null
    /**
     * The sheet starts shown until setState(STATE_HIDDEN) is called.
     */
    private var state = STATE_EXPANDED

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        sheet = child
        // Lets CoordinatorLayout place the child normally. Returning true stops it from laying the
        // child out a second time.
        parent.onLayoutChild(child, layoutDirection)
        applyState()
        return true
    }

    fun setState(state: Int) {
        this.state = state
        // Before the sheet is known, this only stores the state, and the next layout applies it.
        applyState()
    }

    private fun applyState() {
        // INVISIBLE keeps the sheet's space in the layout. Any state other than STATE_HIDDEN, 4
        // for example, shows the sheet.
        sheet?.visibility = if (state == STATE_HIDDEN) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_HIDDEN = 5

        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): TopSheetBehavior<V> {
            val params = requireNotNull(view.layoutParams as? CoordinatorLayout.LayoutParams) {
                "The view is not a child of CoordinatorLayout"
            }
            val behavior = requireNotNull(params.behavior as? TopSheetBehavior<V>) {
                "The view is not associated with TopSheetBehavior"
            }
            // Storing the view here lets setState act before the first layout.
            return behavior.also { it.sheet = view }
        }
    }
}

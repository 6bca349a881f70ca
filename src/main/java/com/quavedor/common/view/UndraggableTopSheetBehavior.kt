/*
 * The same intercept override applied to TopSheetBehavior: this behavior never intercepts touches,
 * and both constructors only delegate to the superclass.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class UndraggableTopSheetBehavior<V : View> : TopSheetBehavior<V> {

    constructor() : super()
    constructor(
            context: Context,
            attrs: AttributeSet
    ) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) =
            false
}

/*
 * A bottom sheet behavior whose onInterceptTouchEvent always returns false, so it never claims a
 * touch stream at the intercept stage. Both constructors pass straight to the superclass.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UndraggableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()
    constructor(
            context: Context,
            attrs: AttributeSet
    ) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) =
            false
}

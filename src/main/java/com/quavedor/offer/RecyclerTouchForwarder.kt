package com.quavedor.offer

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes every touch event on to the given RecyclerView and consumes it.
 */
internal class RecyclerTouchForwarder(private val recyclerView: RecyclerView) : View.OnTouchListener
{
    // Returns true so the overlay keeps getting the whole gesture. Without it, the move and up
    // events after ACTION_DOWN would not reach the RecyclerView.
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        recyclerView.onTouchEvent(event)
        return true
    }

}

/*
 * Allows a ViewGroup's children to be walked in for loops or as a Sequence, and supports removing
 * a child during iteration.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup

fun ViewGroup.children() = object : Sequence<View> {
    override fun iterator(): Iterator<View> = this@children.iterator()
}

operator fun ViewGroup.iterator(): MutableIterator<View> = ChildViewIterator(viewGroup = this)

private class ChildViewIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {
    private var index = 0
    // getChildAt returns null past the last child, and that null is turned into
    // IndexOutOfBoundsException.
    override fun next(): View = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    override fun hasNext() = index < viewGroup.childCount
    // Removes the child that next just returned and steps the index back, so the following child,
    // which has shifted down one slot, is not skipped.
    override fun remove() = viewGroup.removeViewAt(--index)
}

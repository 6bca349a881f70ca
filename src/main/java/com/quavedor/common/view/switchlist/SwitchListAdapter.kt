/*
 * Holds a map from item to checked flag plus an ordered key list for a list of switches.
 * updateCheckedStates replaces both and redraws every row, each bind builds a SwitchBaseState from
 * the map, and toggles from view holders update the map before reaching the outer listener.
 */
package com.quavedor.common.view.switchlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView Adapter class for the switch list.
 * Each item's state is passed to its view holder as a [SwitchBaseState].
 */
abstract class SwitchListAdapter<T, VH : SwitchViewHolder<T>>(
    private val switchListener: (SwitchBaseState<T>) -> Unit,
    private val viewHolderFactory: (switchListener: (SwitchBaseState<T>) -> Unit, view: ViewGroup) -> VH
) : RecyclerView.Adapter<VH>() {

    private var checkedStates: MutableMap<T, Boolean> = mutableMapOf()
    /**
     * Needs checkedStates initialized first; that map is empty here, so the list starts empty.
     */
    private var items: List<T> = copyCheckedStates().keys.toList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(stateAt(position))
        // Ends the holder's updating phase, so setting the switch inside bind is not reported as a
        // user toggle.
        holder.finishUpdate()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        viewHolderFactory({ checkChange ->
            checkedStates[checkChange.data] = checkChange.isChecked
            switchListener(checkChange)
        }, parent)

    fun updateCheckedStates(value: Map<T, Boolean>) {
        items = value.keys.toList()
        // The adapter keeps its own copy, separate from the caller's map.
        checkedStates = value.toMutableMap()
        notifyDataSetChanged()
    }

    private fun stateAt(position: Int) =
        items[position].let {
            // An item with no entry in the map throws IllegalStateException.
            SwitchBaseState(it, copyCheckedStates()[it] ?: error("Unexpected type $it"))
        }

    /**
     * Returns a read-only snapshot of the current states.
     */
    fun copyCheckedStates(): Map<T, Boolean> = checkedStates.toMap()
}

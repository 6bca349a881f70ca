package com.quavedor.common.view.switchlist

import android.view.View
import android.widget.CompoundButton
import com.quavedor.common.view.ItemViewHolder

/**
 * Helper class for RecyclerView [RecyclerView.ViewHolder] components containing
 * [SwitchMaterial] or other [CompoundButton] switches.
 */
open class SwitchViewHolder<T>(
    itemView: View,
    private val tagSwitchListener: (SwitchBaseState<T>) -> Unit
) : ItemViewHolder<SwitchBaseState<T>>(itemView) {
    /**
     * Represents the updating state of the item view.
     */
    private var isUpdating: Boolean = false

    /**
     * Represents the current state of the switch. It is set when the item view is bound.
     */
    protected lateinit var currentSwitch: SwitchBaseState<T>

    /**
     * Called by the adapter after the item view has been bound.
     */
    fun finishUpdate() {
        isUpdating = false
    }

    /**
     * Called by the adapter when the item view is bound. The child implementation has to take care
     * of setting the text and the actual state of the [SwitchMaterial].
     */
    override fun bind(item: SwitchBaseState<T>) {
        // Raised before a subclass applies the switch state, so the check-change listener ignores
        // changes made while binding.
        isUpdating = true
        currentSwitch = item
    }

    /**
     * Sets up the given switch to report check changes that happen outside of binding to the
     * listener.
     */
    protected fun bindSwitch(compoundButton: CompoundButton) {
        // Attached once per holder; the listener reads currentSwitch, so it reports whatever item
        // was bound last.
        compoundButton.setOnCheckedChangeListener { _, isChecked ->
            if (!isUpdating) {
                // Reports the bound item with the new check state; bind must already have set
                // currentSwitch.
                tagSwitchListener(currentSwitch.copy(isChecked = isChecked))
            }
        }
    }
}

/*
 * Shows one SwitchTag as a switch labelled from the tag's string resource and checked from the
 * bound state.
 */
package com.quavedor.common.view.switchlist

import com.quavedor.common.binding.ItemSwitchTagBinding
import com.quavedor.common.model.SwitchTag

class SwitchTagViewHolder(
    private val binding: ItemSwitchTagBinding,
    tagSwitchListener: (SwitchBaseState<SwitchTag>) -> Unit
) : SwitchViewHolder<SwitchTag>(binding.root, tagSwitchListener) {

    init {
        bindSwitch(binding.tagSwitch)
    }

    override fun bind(item: SwitchBaseState<SwitchTag>) {
        // Runs first so that the isChecked change below happens while updating and is not reported
        // back.
        super.bind(item)
        binding.tagSwitch.text = itemView.context.getString(item.data.tagStringRes)
        binding.tagSwitch.isChecked = item.isChecked
    }
}

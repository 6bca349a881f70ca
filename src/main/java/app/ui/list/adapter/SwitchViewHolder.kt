/*
 * Binds one labelled switch and passes every toggle back through the adapter's callback, as a copy
 * of the bound item carrying the new state.
 */
package app.ui.list.adapter

import com.quavedor.common.view.ItemViewHolder
import app.ui.binding.SwitchItemBinding as ItemRvSwitchBinding

class SwitchViewHolder(
    private val binding: ItemRvSwitchBinding,
    private val switchListener: (SwitchableString) -> Unit
) : ItemViewHolder<SwitchableString>(binding.root) {

    /**
     * Set by bind before any toggle can arrive; the listener reads it, so bind must run first.
     */
    private lateinit var currentItem: SwitchableString

    init {
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            currentItem = currentItem.copy(isChecked = isChecked)
            switchListener(currentItem)
        }
    }

    override fun bind(item: SwitchableString) {
        // Assigned before the switch changes, so if setting isChecked fires the listener, it
        // copies this item and writes back the same state, not the previously bound row's.
        currentItem = item
        binding.switchView.isChecked = item.isChecked
        binding.switchView.setText(item.string)
    }
}

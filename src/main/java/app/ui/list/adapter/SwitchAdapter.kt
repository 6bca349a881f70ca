/*
 * Shows a list of labelled switches that all start unchecked and keeps each switch's state as a
 * label/state pair indexed by position. Each holder reports toggles through a callback that writes
 * the new pair back at that position, so areAllChecked reflects the user's latest choices.
 */
package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchItemBinding as ItemRvSwitchBinding

class SwitchAdapter(switchStringList: List<String>) : RecyclerView.Adapter<SwitchViewHolder>() {

    ///////////////////////////////////////////////////////////////////////////
    // Fields
    ///////////////////////////////////////////////////////////////////////////

    private val items = switchStringList.map { it to false }.toMutableList()

    /**
     * Returns true for an empty list, because all() holds when there are no elements.
     */
    fun areAllChecked(): Boolean {
        return items.all { (_, isChecked) -> isChecked }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchViewHolder {
        val binding = ItemRvSwitchBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        // The position comes from the item last bound to the holder, so the write lands on the row
        // the user saw.
        return SwitchViewHolder(binding) { (position, string, isChecked) ->
            items[position] = string to isChecked
        }
    }

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        val (string, isChecked) = items[position]
        holder.bind(SwitchableString(position, string, isChecked))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Specializes the switch list for SwitchTag items, with a factory that inflates an
 * ItemSwitchTagBinding per row, not attached to its parent, and wraps it in a SwitchTagViewHolder.
 */
package com.quavedor.common.view.switchlist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavedor.common.binding.ItemSwitchTagBinding
import com.quavedor.common.model.SwitchTag

class SwitchTagAdapter(
    tagSwitchListener: (SwitchBaseState<SwitchTag>) -> Unit
) : SwitchListAdapter<SwitchTag, SwitchTagViewHolder>(
    tagSwitchListener,
    ViewHolderFactory::invoke
) {

    /**
     * The listener it receives is the adapter's wrapper, which records the new state before
     * calling tagSwitchListener.
     */
    private object ViewHolderFactory : (
        (SwitchBaseState<SwitchTag>) -> Unit,
        ViewGroup
    ) -> SwitchTagViewHolder {
        override operator fun invoke(
            listener: (SwitchBaseState<SwitchTag>) -> Unit,
            parent: ViewGroup
        ) = SwitchTagViewHolder(
            ItemSwitchTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }
}

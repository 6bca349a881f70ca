package com.quavedor.common.view.switchlist

/**
 * Abstraction for the state needed for a [SwitchViewHolder].
 * [data] is the abstract object of type [T]
 * [isChecked] represents the actual state of the switch
 */
data class SwitchBaseState<T>(val data: T, val isChecked: Boolean)

/*
 * Carries one switch row's position, label and checked state from the adapter to its holder.
 */
package app.ui.list.adapter

data class SwitchableString(
    val position: Int,
    val string: String,
    val isChecked: Boolean
)

/*
 * Contract for objects that attach behaviour to a settings fragment.
 */
package com.quavedor.feature.settings

interface SettingsFragmentBinder {

    fun bind(settingsFragment: SettingsFragment)

}

/*
 * Declares the injector for SettingsFragment, with a nested Builder as its factory.
 */
package com.quavedor.feature.settings;

import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    interface Builder extends AndroidInjector.Factory<SettingsFragment> { }
}

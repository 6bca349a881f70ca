/*
 * Declares the injector for SettingsActivity, with a nested Builder as its factory.
 */
package com.quavedor.feature.settings;

import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    interface Builder extends AndroidInjector.Factory<SettingsActivity> { }
}

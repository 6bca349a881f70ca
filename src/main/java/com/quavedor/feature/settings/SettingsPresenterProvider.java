/*
 * Supplies the SettingsFragmentBinder produced by SettingsScreenProvider.create. This factory has
 * no inputs.
 */
package com.quavedor.feature.settings;

public final class SettingsPresenterProvider implements dagger.internal.Factory<SettingsFragmentBinder> {
    @Override
    public SettingsFragmentBinder get() {
      return providePresenter();
    }

    public static SettingsFragmentBinder providePresenter() {
      SettingsFragmentBinder binder = SettingsScreenProvider.create();
      // A null binder fails here, at the provides step, rather than later where it is injected.
      dagger.internal.Preconditions.checkNotNullFromProvides(binder);
      return binder;
    }
}

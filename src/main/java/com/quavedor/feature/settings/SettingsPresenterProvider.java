package com.quavedor.feature.settings;

/**
 * Takes no inputs; get() and providePresenter return the same kind of binder.
 */
public final class SettingsPresenterProvider implements g.b.e_2<SettingsFragmentBinder> {
    @Override
    public SettingsFragmentBinder get() {
      return providePresenter();
    }

    public static SettingsFragmentBinder providePresenter() {
      SettingsFragmentBinder binder = SettingsScreenProvider.create();
      g.b.h_2.e(binder);
      return binder;
    }
}

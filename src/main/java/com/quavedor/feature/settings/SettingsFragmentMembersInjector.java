/*
 * Fills two fields of SettingsFragment: the presenter as a lazy handle, and a
 * SettingsFragmentBinder stored eagerly in updatePaymentFragmentLauncher.
 */
package com.quavedor.feature.settings;

public final class SettingsFragmentMembersInjector {

  public static void injectDispatcher(SettingsFragment instance, dagger.Lazy<SettingsPresenter> settingsPresenterProvider) {
    instance.settingsPresenter = settingsPresenterProvider;
  }

  public static void injectPresenter(SettingsFragment instance,
      SettingsFragmentBinder presenter) {
      instance.updatePaymentFragmentLauncher = presenter;
  }
}

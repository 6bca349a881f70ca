/*
 * Static setter that stores a Lazy ResetPasswordPresenter in ResetPasswordFragment, putting off
 * building the presenter until its first get().
 */
package com.quavedor.feature.login.fragment;

import dagger.Lazy;

public final class LoginFragmentInjector {
  public static void setPresenterProvider(ResetPasswordFragment instance,
      Lazy<ResetPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider;
  }
}

/*
 * Gives the edit password fragment a Lazy presenter, so the presenter is created only when first
 * requested.
 */
package com.quavedor.feature.settings.editprofile.password;

import dagger.Lazy;

public final class PasswordFragmentInjector {
  public static void injectPresenterProvider(EditPasswordFragment fragment, Lazy<EditPasswordPresenter> presenterProvider) {
    fragment.presenter = presenterProvider;
  }
}

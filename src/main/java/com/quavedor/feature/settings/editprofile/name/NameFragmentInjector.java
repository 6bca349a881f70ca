/*
 * Gives the edit name fragment a Lazy presenter, which is built only on first use.
 */
package com.quavedor.feature.settings.editprofile.name;

import dagger.Lazy;

public final class NameFragmentInjector {
  public static void injectPresenterProvider(EditNameFragment fragment, Lazy<EditNamePresenter> presenterProvider) {
    fragment.presenter = presenterProvider;
  }
}

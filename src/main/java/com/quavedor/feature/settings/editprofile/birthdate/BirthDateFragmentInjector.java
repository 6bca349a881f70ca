/*
 * Gives the edit birth date fragment a Lazy presenter, so the presenter is built only when first
 * requested.
 */
package com.quavedor.feature.settings.editprofile.birthdate;

import dagger.Lazy;

public final class BirthDateFragmentInjector {
  public static void injectPresenterProvider(EditBirthDateFragment fragment, Lazy<BirthDatePresenter> presenterProvider) {
    fragment.presenter = presenterProvider;
  }
}

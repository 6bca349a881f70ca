/*
 * Hands the edit mail fragment a Lazy presenter, which delays building the presenter until first
 * use.
 */
package com.quavedor.feature.settings.editprofile.mail;

import dagger.Lazy;

public final class MailFragmentInjector {
  public static void injectPresenterProvider(EditMailFragment fragment, Lazy<EditProfileMailPresenter> presenterProvider) {
    fragment.presenter = presenterProvider;
  }
}

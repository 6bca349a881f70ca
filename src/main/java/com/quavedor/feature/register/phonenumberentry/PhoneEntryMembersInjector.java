/*
 * Assigns a lazily built RegistrationPresenter to the RegisterPhoneNumberFragment presenter field
 * during injection.
 */
package com.quavedor.feature.register.phonenumberentry;

public final class PhoneEntryMembersInjector {

  public static void injectViewModel(RegisterPhoneNumberFragment screen, dagger.Lazy<RegistrationPresenter> presenterLazy) {
    screen.presenter = presenterLazy;
  }
}

/*
 * Assigns dependencies directly into PhoneConfirmationFragment fields: a PhoneNumberFormatter, and
 * the presenter wrapped in dagger.Lazy so it is created only on its first get().
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation;

import com.quavedor.common.PhoneNumberFormatter;

public final class PhoneConfirmationActivityInjector {

  public static void injectNavigator(PhoneConfirmationFragment activity,
      PhoneNumberFormatter formatter) {
    activity.phoneNumberFormatter = formatter;
  }

  public static void injectPresenter(PhoneConfirmationFragment activity,
      dagger.Lazy<PhoneConfirmationPresenter> presenterLazy) {
    activity.presenter = presenterLazy;
  }
}

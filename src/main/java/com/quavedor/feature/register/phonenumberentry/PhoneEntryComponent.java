/*
 * Dagger Android injector for RegisterPhoneNumberFragment, with a nested Factory subtype for
 * creating it.
 */
package com.quavedor.feature.register.phonenumberentry;

public interface PhoneEntryComponent extends dagger.android.AndroidInjector<RegisterPhoneNumberFragment> {

  interface Builder extends dagger.android.AndroidInjector.Factory<RegisterPhoneNumberFragment> {}
}

/*
 * Dagger Android injector for PhoneConfirmationFragment, with a nested Factory subtype used to
 * create it.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation;

public interface PhoneConfirmationModule extends dagger.android.AndroidInjector<PhoneConfirmationFragment> {

  interface Builder extends dagger.android.AndroidInjector.Factory<PhoneConfirmationFragment> {}
}

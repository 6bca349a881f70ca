package com.quavedor.feature.register.phonenumberentry;

/**
 * Adds no members of its own and only ties the inherited contract to RegisterPhoneNumberFragment.
 */
public interface PhoneEntryComponent extends dagger.android.b<RegisterPhoneNumberFragment> {

  interface Builder extends dagger.android.b.a<RegisterPhoneNumberFragment> {}
}

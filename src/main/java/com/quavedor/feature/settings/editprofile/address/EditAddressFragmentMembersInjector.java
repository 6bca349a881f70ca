/*
 * Stores a dagger.Lazy presenter handle in EditAddressFragment, deferring creation of the
 * presenter until its first get.
 */
package com.quavedor.feature.settings.editprofile.address;

public final class EditAddressFragmentMembersInjector {

  public static void injectDispatcher(EditAddressFragment instance,
      dagger.Lazy<EditAddressPresenter> dispatcherProvider) {
      instance.presenter = dispatcherProvider;
  }
}

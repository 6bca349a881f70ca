/*
 * Declares the password fragment's injector and the factory interface that creates that injector.
 */
package com.quavedor.feature.settings.editprofile.password;

import dagger.android.AndroidInjector;

public interface PasswordFragmentSubcomponent extends AndroidInjector<EditPasswordFragment> {
  interface PasswordFragmentSubcomponentBuilder extends AndroidInjector.Factory<EditPasswordFragment> { }
}

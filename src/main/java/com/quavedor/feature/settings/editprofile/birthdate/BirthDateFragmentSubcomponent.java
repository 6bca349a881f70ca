/*
 * Declares the injector for the birth date fragment and the factory type that creates that
 * injector.
 */
package com.quavedor.feature.settings.editprofile.birthdate;

import dagger.android.AndroidInjector;

public interface BirthDateFragmentSubcomponent extends AndroidInjector<EditBirthDateFragment> {
  interface BirthDateFragmentSubcomponentBuilder extends AndroidInjector.Factory<EditBirthDateFragment> { }
}

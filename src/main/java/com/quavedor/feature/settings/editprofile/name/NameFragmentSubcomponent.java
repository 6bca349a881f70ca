/*
 * Declares the name fragment's injector along with the factory interface that creates it.
 */
package com.quavedor.feature.settings.editprofile.name;

import dagger.android.AndroidInjector;

public interface NameFragmentSubcomponent extends AndroidInjector<EditNameFragment> {
  interface NameFragmentSubcomponentBuilder extends AndroidInjector.Factory<EditNameFragment> { }
}

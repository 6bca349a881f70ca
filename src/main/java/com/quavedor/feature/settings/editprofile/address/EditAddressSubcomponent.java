/*
 * Declares the injector for EditAddressFragment, with a nested Builder as its factory.
 */
package com.quavedor.feature.settings.editprofile.address;

import dagger.android.AndroidInjector;

public interface EditAddressSubcomponent extends AndroidInjector<EditAddressFragment> {
    interface Builder extends AndroidInjector.Factory<EditAddressFragment> { }
}

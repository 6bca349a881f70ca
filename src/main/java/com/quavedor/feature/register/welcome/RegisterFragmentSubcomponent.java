/*
 * Declares the injector for WelcomeFragment, with a nested Builder serving as its factory.
 */
package com.quavedor.feature.register.welcome;

import dagger.android.AndroidInjector;

public interface RegisterFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    interface Builder extends AndroidInjector.Factory<WelcomeFragment> { }

}

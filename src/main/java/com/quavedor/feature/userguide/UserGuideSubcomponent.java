/*
 * Declares the injector for UserGuideFragment, whose Builder serves as the AndroidInjector.Factory
 * that creates it.
 */
package com.quavedor.feature.userguide;

import dagger.android.AndroidInjector;

public interface UserGuideSubcomponent extends AndroidInjector<UserGuideFragment> {

    interface Builder extends AndroidInjector.Factory<UserGuideFragment> { }
}

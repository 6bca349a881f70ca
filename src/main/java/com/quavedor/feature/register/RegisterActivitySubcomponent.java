/*
 * Declares the injector for RegisterActivity, with a Builder creating one injector per activity
 * instance.
 */
package com.quavedor.feature.register;

import dagger.android.AndroidInjector;

public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {

  interface Builder extends AndroidInjector.Factory<RegisterActivity> {
  }
}

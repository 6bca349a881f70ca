/*
 * Declares the injector for EmailPasswordFragment, with a Builder creating one injector per
 * fragment instance.
 */
package com.quavedor.feature.register.emailpassword;

import dagger.android.AndroidInjector;

public interface SecureScreenSubcomponent extends AndroidInjector<EmailPasswordFragment> {

  interface Builder extends AndroidInjector.Factory<EmailPasswordFragment> {
  }
}

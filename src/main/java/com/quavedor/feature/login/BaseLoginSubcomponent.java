/*
 * Injection contract for LoginFragment, with a Builder that makes its injector.
 */
package com.quavedor.feature.login;

import dagger.android.AndroidInjector;

public interface BaseLoginSubcomponent  extends AndroidInjector<LoginFragment>{
    public interface Builder extends AndroidInjector.Factory<LoginFragment> {
    }
}

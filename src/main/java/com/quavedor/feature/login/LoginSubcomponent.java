/*
 * Injection contract for LoginActivity, with a Builder that makes its injector.
 */
package com.quavedor.feature.login;

import dagger.android.AndroidInjector;

public interface LoginSubcomponent  extends AndroidInjector<LoginActivity>{
    public interface Builder extends AndroidInjector.Factory<LoginActivity> {
    }
}

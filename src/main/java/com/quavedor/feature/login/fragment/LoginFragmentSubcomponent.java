/*
 * Injection contract for ResetPasswordFragment, with a Builder that makes its injector.
 */
package com.quavedor.feature.login.fragment;

import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent  extends AndroidInjector<ResetPasswordFragment>{
    public interface Builder extends AndroidInjector.Factory<ResetPasswordFragment> {
    }
}

/*
 * Declares the injector for TermsFragment, with a nested Builder as its factory.
 */
package com.quavedor.feature.register.terms;

import dagger.android.AndroidInjector;

public interface RegisterSubcomponent extends AndroidInjector<TermsFragment> {
    interface Builder extends AndroidInjector.Factory<TermsFragment> { }
}

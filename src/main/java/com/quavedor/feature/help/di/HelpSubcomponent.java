/*
 * Injection contract for SystemsFragment, with a Builder that makes its injector.
 */
package com.quavedor.feature.help.di;

import dagger.android.AndroidInjector;

public interface HelpSubcomponent  extends AndroidInjector<SystemsFragment>{
    public interface Builder extends AndroidInjector.Factory<SystemsFragment> {
    }
}

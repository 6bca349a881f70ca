/*
 * Declares an AndroidInjector for CreditCardRegisterFragment, with a nested Builder that serves as
 * its AndroidInjector.Factory.
 */
package app.injection.activity;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<CreditCardRegisterFragment> {
    public interface Builder extends AndroidInjector.Factory<CreditCardRegisterFragment> {
    }
}

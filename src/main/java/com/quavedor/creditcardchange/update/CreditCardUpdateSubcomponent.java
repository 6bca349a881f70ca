/*
 * Declares the injector for CreditCardUpdateFragment and the nested factory interface that creates
 * it.
 */
package com.quavedor.creditcardchange.update;

import dagger.android.AndroidInjector;

public interface CreditCardUpdateSubcomponent extends AndroidInjector<CreditCardUpdateFragment> {

    interface Factory extends AndroidInjector.Factory<CreditCardUpdateFragment> { }

}

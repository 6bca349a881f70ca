/*
 * Static setters that write a CreditCardUpdateFragment's fields directly. One sets the
 * ProfileCardHolderNameProvider, and the other stores the Lazy wrapper itself rather than a
 * resolved presenter.
 */
package com.quavedor.creditcardchange.update;

import dagger.Lazy;

public final class CreditCardUpdateInjector {

    public static void injectCardHolderNameProvider(CreditCardUpdateFragment instance, ProfileCardHolderNameProvider value) {
        instance.cardHolderNameFromProfileProvider = value;
    }

    public static void injectPresenterProvider(CreditCardUpdateFragment instance, Lazy<CreditCardUpdatePresenter> presenterProvider) {
        instance.presenter = presenterProvider;
    }
}

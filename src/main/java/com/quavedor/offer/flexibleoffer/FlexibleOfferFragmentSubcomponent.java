/*
 * Declares a dagger.android injector for FlexibleOfferFragment, plus a Builder that creates one
 * per fragment.
 */
package com.quavedor.offer.flexibleoffer;

import dagger.android.AndroidInjector;

public interface FlexibleOfferFragmentSubcomponent extends AndroidInjector<FlexibleOfferFragment> {

    public interface Builder extends AndroidInjector.Factory<FlexibleOfferFragment> {
    }
}

/*
 * Declares a dagger.android injector for CouponFragment, with a Builder that creates one for a
 * given fragment instance.
 */
package com.quavedor.offer.flexibleoffer;

import com.quavedor.offer.flexibleoffer.coupon.CouponFragment;
import dagger.android.AndroidInjector;

public interface CouponFragmentSubcomponent extends AndroidInjector<CouponFragment> {

    public interface Builder extends AndroidInjector.Factory<CouponFragment> {
    }
}

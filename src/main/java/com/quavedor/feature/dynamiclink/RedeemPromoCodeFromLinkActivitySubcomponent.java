/*
 * Declares an injector for RedeemPromoCodeFromLinkActivity and a factory interface that creates
 * one for each activity.
 */
package com.quavedor.feature.dynamiclink;

import dagger.android.AndroidInjector;

public interface RedeemPromoCodeFromLinkActivitySubcomponent extends AndroidInjector<RedeemPromoCodeFromLinkActivity> {
  interface Factory extends AndroidInjector.Factory<RedeemPromoCodeFromLinkActivity> {}
}

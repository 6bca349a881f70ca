/*
 * Gives a RedeemPromoCodeFromLinkActivity a lazy presenter handle, so the presenter is only built
 * when the handle is first read.
 */
package com.quavedor.feature.dynamiclink;

public final class RedeemPromoCodeMembersInjector {
  public static void injectActivity(RedeemPromoCodeFromLinkActivity activity, dagger.Lazy<RedeemPromoCodePresenter> presenterProvider) {
    activity.presenter = presenterProvider;
  }
}

/*
 * Assigns a UserGuideFragment's userGuideSetup and sessionVerifier fields from the given
 * UserGuideSetup and SessionRouter. The two helpers write different fields, so they can run in
 * either order.
 */
package com.quavedor.feature.userguide;

import com.quavedor.common.SessionRouter;

public final class UserGuideMembersInjector {

    public static void injectPresenter(UserGuideFragment userGuideFragment, UserGuideSetup userGuideSetup) {
        userGuideFragment.userGuideSetup = userGuideSetup;
    }

    public static void injectCommonComponent(UserGuideFragment userGuideFragment, SessionRouter sessionRouter) {
        userGuideFragment.sessionVerifier = sessionRouter;
    }
}

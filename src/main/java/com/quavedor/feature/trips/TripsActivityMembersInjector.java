/*
 * Assigns the given SessionRouter to a TripsActivity's sessionVerifier field during member
 * injection, with no checks on the value.
 */
package com.quavedor.feature.trips;

import com.quavedor.common.SessionRouter;

public final class TripsActivityMembersInjector {

    public static void injectCommonComponent(TripsActivity tripsActivity, SessionRouter sessionRouter) {
        tripsActivity.sessionVerifier = sessionRouter;
    }
}

/*
 * Assigns a given SessionRouter to an OffersActivity's sessionVerifier field through the static
 * injectSession; the class holds no state.
 */
package com.quavedor.offer;

import com.quavedor.common.SessionRouter;

public final class OffersActivityInjector {
    public OffersActivityInjector() { }

    public static void injectSession(OffersActivity instance, SessionRouter session) {
        instance.sessionVerifier = session;
    }
}

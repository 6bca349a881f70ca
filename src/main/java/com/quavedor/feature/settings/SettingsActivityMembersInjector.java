/*
 * Sets the sessionVerifier field of SettingsActivity to the given SessionRouter, a plain eager
 * field write.
 */
package com.quavedor.feature.settings;

import com.quavedor.common.SessionRouter;

public final class SettingsActivityMembersInjector {

    public static void injectDependency(SettingsActivity instance, SessionRouter router) {
        instance.sessionVerifier = router;
    }
}

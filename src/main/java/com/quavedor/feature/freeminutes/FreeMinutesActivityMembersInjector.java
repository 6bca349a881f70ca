/*
 * Writes the given SessionRouter into the FreeMinutesActivity field named sessionVerifier.
 */
package com.quavedor.feature.freeminutes;

import com.quavedor.common.SessionRouter;

public final class FreeMinutesActivityMembersInjector {
  public static void injectActivity(FreeMinutesActivity activity, SessionRouter sessionRouter) {
    activity.sessionVerifier = sessionRouter;
  }
}

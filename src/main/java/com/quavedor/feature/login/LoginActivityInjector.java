/*
 * Single static setter that stores a SessionRouter in LoginActivity's sessionVerifier field.
 */
package com.quavedor.feature.login;

import com.quavedor.common.SessionRouter;

public final class LoginActivityInjector {
  public static void setNavigator(LoginActivity instance, SessionRouter sessionVerifier) {
    instance.sessionVerifier = sessionVerifier;
  }
}

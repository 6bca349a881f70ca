/*
 * Adds a PrefDelegates extension that builds a UserTokenPref from the given preferences and
 * fallback token.
 */
package com.quavedor.session.token

import android.content.SharedPreferences
import com.quavedor.common.preferences.PrefDelegates
import com.quavedor.session.UserToken

fun PrefDelegates.userTokenPref(
  prefs: SharedPreferences,
  fallbackToken: UserToken?
) = UserTokenPref(prefs, fallbackToken)

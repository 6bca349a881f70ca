/*
 * Stores a user token as a property delegate backed by four string preference keys. Reading
 * rebuilds the token from those keys. Writing either saves all four or removes all four in one
 * edit, so the keys stay in step.
 */
package com.quavedor.session.token

import android.content.SharedPreferences
import androidx.core.content.edit
import com.quavedor.common.preferences.PrefsDelegate
import com.quavedor.session.UserToken
import kotlin.reflect.KProperty

class UserTokenPref(
  prefs: SharedPreferences,
  private val fallbackToken: UserToken?
) : PrefsDelegate<UserToken?>(prefs) {

  operator fun getValue(
    thisRef: Any?,
    property: KProperty<*>
  ): UserToken? {
    val refreshToken = prefs.getString("refresh_token", null)
    // Expiry is stored as the ZonedDateTime string that setValue writes, and is parsed back here;
    // a missing key gives a null expiry.
    val expiresAt = prefs.getString("expires_at", null)?.let { org.threeten.bp.ZonedDateTime.parse(it) }
    val accessToken = prefs.getString("access_token", null)
    // A missing owner id reads back as an empty string.
    val ownerId = prefs.getString("owner_id", "")!!
    // A token is built only when both the refresh and access strings are present; if either is
    // missing, the fallback is returned.
    return if (refreshToken != null && accessToken != null) {
      UserToken(refreshToken, expiresAt, accessToken, ownerId)
    } else {
      fallbackToken
    }
  }

  operator fun setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: UserToken?
  ) {
    // All four keys change in one edit; null clears every one of them.
    prefs.edit {
      if (value == null) {
        remove("access_token")
        remove("expires_at")
        remove("refresh_token")
        remove("owner_id")
      } else {
        putString("access_token", value.accessToken)
        // A null expiry is passed as a null string, which removes that key, so getValue reads the
        // expiry back as null.
        putString("expires_at", value.expiresAt?.toString())
        putString("refresh_token", value.refreshToken)
        putString("owner_id", value.ownerId)
      }
    }
  }

}

/*
 * Read-only String delegate with no setValue, so it can only back a val; an unset key returns the
 * given default.
 */
package com.quavedor.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class StringPrefDelegate(prefs: SharedPreferences, private val key: String, private val defaultValue: String?) : PrefsDelegate<String>(prefs) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? = prefs.getString(key, defaultValue)
}

/*
 * Factories for the preference delegates; here the key comes first, but the delegate constructors
 * take it second.
 */
package com.quavedor.common.preferences

import android.content.SharedPreferences

object PrefDelegates {

    fun intPref(prefKey: String, prefs: SharedPreferences, default: Int) = IntPrefDelegate(prefs, prefKey, default)
    fun stringPref(prefKey: String, prefs: SharedPreferences, defaultValue: String?) = StringPrefDelegate(prefs, prefKey, defaultValue)
}

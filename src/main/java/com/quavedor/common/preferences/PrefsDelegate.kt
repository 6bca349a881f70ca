/*
 * Base class holding the SharedPreferences that the typed delegate subclasses read and write.
 */
package com.quavedor.common.preferences

import android.content.SharedPreferences

abstract class PrefsDelegate<T>(protected val prefs: SharedPreferences)

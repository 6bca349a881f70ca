/*
 * Backs an Int property with one SharedPreferences key: reads return the default until a value is
 * stored, and each assignment is written through an edit block.
 */
package com.quavedor.common.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class IntPrefDelegate(prefs: SharedPreferences, private val key: String, private val defaultValue: Int) : PrefsDelegate<Int>(prefs) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getInt(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit {
            putInt(key, value)
        }
    }
}

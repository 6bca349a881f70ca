/*
 * Opens the app-private SharedPreferences file app_review_prefs. Android returns the same instance
 * on every call.
 */
package com.quavedor.appreview

import android.content.Context
import android.content.SharedPreferences

object PreferencesProvider {
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("app_review_prefs", Context.MODE_PRIVATE)
    }
}

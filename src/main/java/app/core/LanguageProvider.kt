package app.core

import android.content.Context

/**
 * Wraps a Context so callers can read its current language string whenever they need it.
 */
class LanguageProvider constructor(
    private val context: Context
) {
    fun getCurrentLanguage(): String = context.currentLanguageString()
}

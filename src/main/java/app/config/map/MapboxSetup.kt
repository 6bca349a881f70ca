/*
 * Chooses the light or dark style URL by night mode and derives style names from its path
 * segments.
 */
package app.config.map

import android.content.Context
import android.content.res.Configuration

data class MapboxSetup(
    val lightStyleUrl: String = "",
    val darkStyleUrl: String?
) {
    val fallbackStyleUrl: String = ""

    private fun isDarkMode(context: Context): Boolean {
        // Undefined night bits log a warning and fall back to light mode.
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            else -> {
                timber.log.Timber.w("Unexpected UI mode, backing up with light mode")
                false
            }
        }
    }

    fun getStyleUrl(context: Context): String {
        return if (darkStyleUrl != null && isDarkMode(context)) darkStyleUrl else lightStyleUrl
    }

    fun getStyleName(context: Context): String {
        // Takes the last '/' segment, so for a/b/c this is c and the parent name below is b, which
        // needs at least two segments.
        return getStyleUrl(context).split('/').let { it[it.size - 1] }
    }

    fun getParentStyleName(context: Context): String {
        return getStyleUrl(context).split('/').let { it[it.size - 2] }
    }
}

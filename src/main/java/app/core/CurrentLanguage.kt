package app.core

import android.content.Context
import app.core.resources.R

/**
 * Reads the _locale string resource, so the result follows the Context's resource configuration.
 */
fun Context.currentLanguageString(): String = getString(R.string._locale)

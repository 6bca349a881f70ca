/*
 * Reads the app's locale tag from the _locale string resource, exposed as a property and a
 * function.
 */
package com.quavedor.common

import android.content.Context
import space.electra.R

val Context.currentLanguageString: String
    get() = getString(R.string._locale)

fun Context.getCurrentLanguage(): String = currentLanguageString

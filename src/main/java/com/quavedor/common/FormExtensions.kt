/*
 * Helpers for forms and screens: resource strings formatted with other resources, whitespace
 * stripping, clearing a field's error, reaching the host AppCompatActivity, and mapping Optional
 * streams. The @JvmName twins give Java callers plain functions with names that don't clash with
 * the extensions.
 */
package com.quavedor.common

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable

/** The format string filled with the two string resources. */
fun Context.getStringFormatted(@StringRes format: Int, @StringRes arg1: Int, @StringRes arg2: Int): String =
    getString(format, getString(arg1), getString(arg2))

/**
 * Renamed because it would otherwise compile to the same static signature as the extension above.
 */
@JvmName("getStringFormattedIn")
fun getStringFormatted(context: Context, @StringRes format: Int, @StringRes arg1: Int, @StringRes arg2: Int): String =
    context.getStringFormatted(format, arg1, arg2)

/**
 * Removes inner whitespace too, so "12 34 5" becomes "12345".
 */
fun String.removeWhitespaces(): String = filterNot { it.isWhitespace() }

fun TextInputLayout.clearError() {
    // A null error removes the message from under the field.
    error = null
}

/**
 * Null when the fragment isn't attached or its host isn't an AppCompatActivity.
 */
fun Fragment.asAppCompatActivity(): AppCompatActivity? = activity as? AppCompatActivity

@JvmName("asAppCompatActivityOf")
fun asAppCompatActivity(fragment: Fragment): AppCompatActivity? = fragment.asAppCompatActivity()

/**
 * Java callers reach the Intent extension under this name.
 */
@JvmName("requireNonNullExtrasOf")
fun requireNonNullExtras(intent: Intent) = intent.requireNonNullExtras()

/** Maps each present value; a null result becomes [Optional.None]. */
fun <T : Any, R : Any> Observable<Optional<T>>.mapOptional(mapper: (T) -> R?): Observable<Optional<R>> =
    map { optional -> optional.unwrap()?.let(mapper).toOptional() }

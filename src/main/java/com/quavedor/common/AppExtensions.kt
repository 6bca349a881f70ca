/*
 * Small helpers on Context, View, Activity and collections: intents that open the dialer, the
 * app's settings page or a PDF viewer, a clipboard copy, manifest and lifecycle checks, and
 * visibility toggles. Several extensions have a plain-function twin for Java callers. Each twin is
 * renamed with @JvmName because it would otherwise compile to the same static signature as its
 * extension.
 */
package com.quavedor.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/**
 * The label goes into the clip's description, and the text is the clip's one item.
 */
fun Context.copyText(label: String, text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
}

/** Opens the dialer with the number filled in. */
fun Context.dialPhoneNumber(phoneNumber: String?) {
    // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start the
    // dialer.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens this app's page in the system settings, where the user grants permissions. */
fun Context.startAppSettings() {
    // Uri.fromParts builds "package:<this app's package>", the form the settings screen expects.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Without the rename, this and the extension above both compile to startAppSettings(Context).
 */
@JvmName("startAppSettingsOf")
fun startAppSettings(context: Context) = context.startAppSettings()

fun Context.startPdfActivity(url: String) {
    // The MIME type lets the system offer only apps that open PDFs. When no app can handle it,
    // startActivity throws.
    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@JvmName("startPdfActivityOf")
fun startPdfActivity(context: Context, url: String) = context.startPdfActivity(url)

/** Whether the manifest asks for [permission] at all. */
fun Context.hasManifestPermission(permission: String): Boolean =
    packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.contains(permission) == true

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/**
 * True as soon as one argument is in the collection. A call with no arguments gives false.
 */
fun <T> Collection<T>.containsAny(vararg elements: T): Boolean = elements.any { it in this }

/** The list without nulls, or null when it holds one. */
fun <T : Any> List<T?>.requireNoNullsOrNull(): List<T>? = if (contains(null)) null else filterNotNull()

/**
 * Stops at the first null, so later non-null elements are dropped too. The !! cannot throw because
 * takeWhile has already cut the nulls.
 */
fun <T : Any> Sequence<T?>.takeWhileNotNull(): Sequence<T> = takeWhile { it != null }.map { it!! }

fun Int.toPxInt(): Int = dpToPx(this)

/**
 * TextViewCompat covers API levels where TextView has no setTextAppearance(int).
 */
fun TextView.setTextAppearanceCompat(@StyleRes style: Int) = TextViewCompat.setTextAppearance(this, style)

fun View.findActivity(): Activity? = activity

fun View.getActivity(): Activity? = activity

/** Whether the activity can still show a dialog. */
fun Activity?.isAlive(): Boolean = this != null && !isFinishing && !isDestroyed

/**
 * Java's twin of the Activity? extension, which would otherwise clash as isAlive(Activity).
 */
@JvmName("isAliveActivity")
fun isAlive(activity: Activity?): Boolean = activity.isAlive()

fun View.gone() {
    // GONE also frees the view's space in the layout.
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/*
 * Replaceable plate-kind matcher; it returns null for every input until reassigned.
 */
package app.di.factories

object LicensePlateMatcherHolder {
    var matcher: (String?, Int, String) -> String? = { _, _, _ -> null }
}

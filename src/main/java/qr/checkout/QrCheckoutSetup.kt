/*
 * Reading labelFormatter throws NullPointerException on every access; no formatter is returned.
 */
package qr.checkout

class QrCheckoutSetup {

    val labelFormatter: (String) -> String?
        get() = throw NullPointerException()
}

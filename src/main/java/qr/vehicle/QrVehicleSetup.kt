/*
 * Reading labelFormatter throws NullPointerException on every access; no formatter is returned.
 */
package qr.vehicle

class QrVehicleSetup {

    val labelFormatter: (String) -> String?
        get() = throw NullPointerException()
}

/*
 * Throwable that only wraps a cause; the error parser wraps not-found API errors in it.
 */
package f.c.t0.provider

class VehicleDataException(cause: Throwable) : Throwable(cause)

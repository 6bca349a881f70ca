/*
 * Attach and detach contract, where 'in T' lets a controller for a supertype serve subtypes.
 */
package app.service.base

interface ServiceController<in T : Attachable> {
    fun detach()
    fun attach(service: T)
}

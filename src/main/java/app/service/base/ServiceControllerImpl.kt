/*
 * Stores the attached service, which anyone can read, and clears it to null on detach.
 */
package app.service.base

abstract class ServiceControllerImpl<T : Attachable> : ServiceController<T> {

    var service: T? = null
        private set

    override fun detach() {
        service = null
    }

    override fun attach(service: T) {
        this.service = service
    }

}

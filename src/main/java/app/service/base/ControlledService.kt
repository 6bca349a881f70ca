/*
 * Gives a Dagger service a controller that is created in onCreate, attached to the service and
 * detached in onDestroy.
 */
package app.service.base

import dagger.android.DaggerService

abstract class ControlledService<T : Attachable, C : ServiceController<T>> : DaggerService() {

    /**
     * Set only in onCreate, so reading it in onDestroy before that would throw as uninitialized.
     */
    private lateinit var serviceController: C

    private fun attachService() {
        serviceController = createServiceController().also { it.attach(this as T) }
    }

    protected abstract fun createServiceController(): C

    override fun onCreate() {
        super.onCreate()
        attachService()
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceController.detach()
    }
}

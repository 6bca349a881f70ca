/*
 * Hook that receives the created Application; its body currently does nothing.
 */
package com.quavedor.application

import android.app.Application

class ApplicationHook {
    fun onApplicationCreated(app: Application) {

    }


}

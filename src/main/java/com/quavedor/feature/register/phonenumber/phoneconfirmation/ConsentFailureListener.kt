/*
 * Logs any failure to start the SMS user consent request through Timber, so the failure shows in
 * logs instead of passing silently.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import com.google.android.gms.tasks.OnFailureListener

internal object ConsentFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        timber.log.Timber.e(exception, "SmsRetriever cannot be started")
    }
}

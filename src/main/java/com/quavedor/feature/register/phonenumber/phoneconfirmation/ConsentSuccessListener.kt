/*
 * Accepts the success of starting the SMS consent request and does nothing with it.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import com.google.android.gms.tasks.OnSuccessListener

internal object ConsentSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {}
}

// Stand-in for Play services' SMS retriever (user consent API), which needs Google's app on a
// device: starting the consent listener succeeds and waits; a run delivers a message by sending
// the SMS_RETRIEVED_ACTION broadcast with these extras, as Play services would.
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"

    @JvmStatic
    fun getClient(context: Context) = SmsRetrieverClient(context)
}

class SmsRetrieverClient internal constructor(private val context: Context) {
    /** Listens for one message from [senderPhoneNumber] (any sender when null). */
    fun startSmsUserConsent(senderPhoneNumber: String?): Task<Void> = Tasks.forResult(null)
}

/*
 * Asks Play services for user consent to read one incoming SMS and hands the consent screen to the
 * owning fragment. Lifecycle events drive it: ON_CREATE starts the consent request, ON_START
 * registers a broadcast receiver on the activity and ON_STOP unregisters it. When the broadcast
 * reports success, the receiver launches the consent intent with request code 2, and the fragment
 * reads the result in onActivityResult.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Provides easy way to request "one-time-codes" to SmsRetriever API.
 */
class SmsRetrieverOtpConsentRequester(private val fragment: Fragment) : LifecycleObserver {

    /**
     * Handles only the SMS retrieved action and expects extras to be present, since the !! throws
     * when they are missing.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras!!
                val smsRetrieverStatus = extras[SmsRetriever.EXTRA_STATUS] as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // On SUCCESS the extras carry an intent that shows the consent prompt;
                        // launching it through the fragment routes the result to that fragment
                        // rather than to the activity.
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // request code 2 is handled in the fragment's onActivityResult
                            fragment.startActivityForResult(consentIntent, 2)
                        } catch (e: ActivityNotFoundException) {
                            timber.log.Timber.e(e, "Can't start sms retriever activity result")
                        }

                    }
                    // A timeout ends the wait without any action, and any other status code leads
                    // to no action either.
                    CommonStatusCodes.TIMEOUT -> {
                    }
                    else -> {
                        val message = "Unknown sms retriever status:" + smsRetrieverStatus.statusCode
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // A null sender lets a message from any number trigger the consent flow; the attached
        // listeners only log a failure and ignore success.
        SmsRetriever.getClient(fragment.requireContext()).startSmsUserConsent(null)
                .addOnFailureListener(ConsentFailureListener)
                .addOnSuccessListener(ConsentSuccessListener)
    }

    /**
     * Registering on ON_START and removing on ON_STOP keep the receiver active only while the
     * fragment is started, with each register call paired with one unregister.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun registerRetriever() {
        fragment.requireActivity().run {
            // only Play services may deliver the consent intent
            registerReceiver(
                    receiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun unregisterRetriever() {
        fragment.requireActivity().unregisterReceiver(receiver)
    }
}

/*
 * Builds a short Firebase Dynamic Link for a referral code and returns it as an RxJava Single. The
 * deep link carries the code, and the builder gets a domain prefix and platform parameters before
 * the short-link task starts. The Single settles only when that asynchronous task calls one of its
 * listeners.
 */
package com.quavedor.feature.freeminutes

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters
import com.google.firebase.dynamiclinks.DynamicLink.IosParameters
import com.google.firebase.dynamiclinks.DynamicLink.NavigationInfoParameters
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.Single

class DynamicLinkProvider() {

    /**
     * The code goes in as the code query parameter, so the URI builder percent-encodes any
     * reserved characters in it.
     */
    private fun buildReferralUri(referralCode: CharSequence): Uri {
        return Uri.parse("https://app.example/redeem").buildUpon()
                .appendQueryParameter("code", referralCode.toString())
                .build()
    }

    fun obtainReferralCodeDynamicLink(referralCode: CharSequence): Single<String> {
        // The link request starts only on subscription, and each subscriber triggers a request of
        // its own.
        return Single.create<String> { emitter ->
            val linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()

            linkBuilder.apply {
                link = buildReferralUri(referralCode)
                domainUriPrefix = "https://links.example"
                setNavigationInfoParameters(NavigationInfoParameters.Builder().apply {
                    forcedRedirectEnabled = true
                }.build())
                setAndroidParameters(AndroidParameters.Builder().build())
                setIosParameters(IosParameters.Builder("IOS_BUNDLE_ID").apply {
                    appStoreId = "APP_STORE_ID"
                }.build())
            }

            val task = linkBuilder.buildShortDynamicLink()
            task.addOnSuccessListener { result ->
                val shortLink = result.shortLink

                emitter.onSuccess(shortLink.toString())
            }
            // Any task failure becomes an error of the Single for the caller to handle.
            task.addOnFailureListener { failure -> emitter.onError(failure) }
        }
    }

}

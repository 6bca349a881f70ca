// Stand-in for Firebase Dynamic Links (its short links come from Google's servers, which can't be
// reached here): a link is built locally as <domainUriPrefix>/?link=<encoded deep link>, and an
// incoming intent whose data carries such a link gives it back as the pending link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    /** The pending link of [intent], or null when its data carries none. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val link = intent?.data?.takeIf { it.isHierarchical }?.getQueryParameter("link")
        return Tasks.forResult(link?.let { PendingDynamicLinkData(Uri.parse(it)) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}

class PendingDynamicLinkData(val link: Uri?)

interface ShortDynamicLink {
    val shortLink: Uri
    val previewLink: Uri?
}

class DynamicLink private constructor(val uri: Uri) {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        /**
         * Stored, but buildDynamicLink never adds it, unlike the library, whose long link carries
         * the Android package name as apn.
         */
        private var androidParameters: AndroidParameters? = null
        private var iosParameters: IosParameters? = null
        private var navigationInfoParameters: NavigationInfoParameters? = null

        fun setLink(link: Uri) = apply { this.link = link }
        fun setDomainUriPrefix(prefix: String) = apply { domainUriPrefix = prefix }
        fun setAndroidParameters(parameters: AndroidParameters) = apply { androidParameters = parameters }
        fun setIosParameters(parameters: IosParameters) = apply { iosParameters = parameters }
        fun setNavigationInfoParameters(parameters: NavigationInfoParameters) = apply { navigationInfoParameters = parameters }

        fun buildDynamicLink(): DynamicLink {
            val prefix = requireNotNull(domainUriPrefix) { "domainUriPrefix is required" }
            val target = requireNotNull(link) { "link is required" }
            val uri = Uri.parse(prefix.trimEnd('/') + "/").buildUpon()
                .appendQueryParameter("link", target.toString())
            iosParameters?.let { ios ->
                uri.appendQueryParameter("ibi", ios.bundleId)
                ios.appStoreId?.let { uri.appendQueryParameter("isi", it) }
            }
            if (navigationInfoParameters?.forcedRedirectEnabled == true) uri.appendQueryParameter("efr", "1")
            return DynamicLink(uri.build())
        }

        /**
         * The short link is the locally built long link and previewLink is null, unlike the
         * library, which gets both from Firebase's servers.
         */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> = try {
            val built = buildDynamicLink().uri
            Tasks.forResult(object : ShortDynamicLink {
                override val shortLink = built
                override val previewLink: Uri? = null
            })
        } catch (e: IllegalArgumentException) {
            Tasks.forException(e)
        }
    }

    class AndroidParameters private constructor() {
        class Builder {
            fun build() = AndroidParameters()
        }
    }

    class IosParameters private constructor(val bundleId: String, val appStoreId: String?) {
        class Builder(private val bundleId: String) {
            var appStoreId: String? = null
            fun setAppStoreId(id: String) = apply { appStoreId = id }
            fun build() = IosParameters(bundleId, appStoreId)
        }
    }

    class NavigationInfoParameters private constructor(val forcedRedirectEnabled: Boolean) {
        class Builder {
            var forcedRedirectEnabled: Boolean = false
            fun setForcedRedirectEnabled(value: Boolean) = apply { forcedRedirectEnabled = value }
            fun build() = NavigationInfoParameters(forcedRedirectEnabled)
        }
    }
}

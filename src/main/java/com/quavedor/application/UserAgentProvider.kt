/*
 * Builds the User-Agent string once, at construction, and returns that same string on every call.
 */
package com.quavedor.application

import android.content.Context
import android.os.Build
import space.electra.R

class UserAgentProvider(context: Context) : app.network.UserAgentProvider {
    private val userAgent: String

    init {
        // Example: app name Foo on Android 14, maker Acme, model X1 gives "Foo/1.1 (space.electra;
        // build:7; Android 14; Acme X1)".
        userAgent = getAppName(context) + "/1.1 (space.electra; build:7; Android " + osVersion + "; " + deviceModel + ")"
    }

    private fun getAppName(context: Context): String {
        return context.getString(R.string.app_name)
    }

    override fun getUserAgent(): String {
        return userAgent
    }

    /**
     * Read once when the companion is first used, then shared by every instance.
     */
    companion object {
        private val osVersion = android.os.Build.VERSION.RELEASE
        private val deviceModel = android.os.Build.MANUFACTURER + " " + Build.MODEL
    }
}

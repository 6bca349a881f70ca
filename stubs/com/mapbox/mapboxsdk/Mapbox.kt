// Stand-in for the map SDK's entry point (its renderer is native code that can't run here): keeps
// the access token it is given; see maps/MapView.kt for the rest of the map stand-ins.
package com.mapbox.mapboxsdk

import android.content.Context

class Mapbox private constructor(val applicationContext: Context, private var token: String?) {
    companion object {
        @Volatile private var instance: Mapbox? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, accessToken: String?): Mapbox =
            (instance?.also { it.token = accessToken } ?: Mapbox(context.applicationContext, accessToken)).also { instance = it }

        @JvmStatic
        fun getAccessToken(): String? = instance?.token

        @JvmStatic
        fun hasInstance() = instance != null
    }
}

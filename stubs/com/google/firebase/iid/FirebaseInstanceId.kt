// Stand-in for Firebase's instance id (firebase-iid: its token comes from Google's servers, which
// can't be reached here). It gives this installation one random token, kept in the app's
// preferences, through the served Task API.
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

interface InstanceIdResult {
    fun getId(): String
    fun getToken(): String
}

class FirebaseInstanceId private constructor(private val context: Context) {

    fun getInstanceId(): Task<InstanceIdResult> {
        val prefs = context.getSharedPreferences("standin.firebase.iid", Context.MODE_PRIVATE)
        val id = prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
        val token = prefs.getString("token", null) ?: "$id:${UUID.randomUUID()}".also { prefs.edit().putString("token", it).apply() }
        return Tasks.forResult(object : InstanceIdResult {
            override fun getId() = id
            override fun getToken() = token
        })
    }

    companion object {
        /** The application context comes from the app's start, as the SDK's provider would give it. */
        @JvmStatic
        fun getInstance(): FirebaseInstanceId = FirebaseInstanceId(appContext())

        private fun appContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}

/*
 * Implements every ActivityLifecycleCallbacks method as a no-op, so it can be registered or passed
 * wherever a callbacks object is required without reacting to any lifecycle event.
 */
package com.quavedor.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

object NullSafeActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}

package app.injection

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quavedor.common.NullSafeActivityCallbacks
import java.lang.ref.WeakReference

/**
 * The app's ActivityProvider: registered by App as activity lifecycle callbacks, it keeps the
 * activity that was last created, started or resumed, until that activity is destroyed.
 */
class CurrentActivityProvider : ActivityProvider,
    Application.ActivityLifecycleCallbacks by NullSafeActivityCallbacks {

    private var current: WeakReference<Activity>? = null

    override fun getCurrentActivity(): Activity? = current?.get()

    override fun getBaseActivity(): Activity =
        checkNotNull(getCurrentActivity()) { "No activity is running" }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)

    override fun onActivityStarted(activity: Activity) = track(activity)

    override fun onActivityResumed(activity: Activity) = track(activity)

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    private fun track(activity: Activity) {
        current = WeakReference(activity)
    }
}

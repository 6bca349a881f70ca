/*
 * Opens the user guide from the current base activity, if there is one.
 */
package app.checkout

import app.injection.ActivityProvider
import com.quavedor.feature.userguide.UserGuideActivity

class UserGuideLauncher(
    private val currentActivityProvider: ActivityProvider,
) {

    /**
     * Yields null and launches nothing when no base activity is available.
     */
    fun openUserGuide(): Unit? =
        currentActivityProvider.getBaseActivity()
            ?.let { activity ->
                UserGuideActivity.launcher.launch(activity)
            }
}

/*
 * Supplies the current Activity, which may be null, and a non-null base Activity.
 */
package app.injection

import android.app.Activity

interface ActivityProvider {

    fun getCurrentActivity(): Activity?
    fun getBaseActivity(): Activity
}

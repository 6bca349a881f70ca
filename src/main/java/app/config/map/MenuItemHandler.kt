/*
 * Callback for a selected menu item within an activity, returning a Boolean.
 */
package app.config.map

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

interface MenuItemHandler {
    fun onMenuItemSelected(activity: AppCompatActivity, item: MenuItem): Boolean
}

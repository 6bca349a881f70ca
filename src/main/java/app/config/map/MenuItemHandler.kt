package app.config.map

import android.view.MenuItem
import com.quavedor.feature.main.MainActivity

interface MenuItemHandler {
    fun onMenuItemSelected(activity: MainActivity, item: MenuItem): Boolean
}

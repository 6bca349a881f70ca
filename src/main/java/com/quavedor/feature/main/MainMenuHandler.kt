/*
 * Routes options-menu selections: the payments and free-minutes items each open their screen from
 * the given activity and report the selection as handled.
 */
package com.quavedor.feature.main

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.quavedor.feature.freeminutes.FreeMinutesActivity
import com.quavedor.feature.payment.PaymentActivity
import org.jetbrains.anko.startActivity
import space.electra.R

class MainMenuHandler {

    fun onMenuItemSelected(item: MenuItem, activity: AppCompatActivity): Boolean {
        // Any other item id returns false, leaving the selection unhandled here.
        return when (item.itemId) {
            R.id.activity_payments -> {
                PaymentActivity.start(activity)
                true
            }
            R.id.activity_free_minutes -> {
                activity.startActivity<FreeMinutesActivity>()
                true
            }
            else -> false
        }
    }
}

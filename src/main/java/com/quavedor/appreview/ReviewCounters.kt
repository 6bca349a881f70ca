/*
 * Two integer counters stored in the given SharedPreferences under fixed keys, each starting at 0.
 * Renaming a key would leave the old stored value unread.
 */
package com.quavedor.appreview

import android.content.SharedPreferences
import com.quavedor.common.preferences.PrefDelegates

class ReviewCounters(sharedPreferences: SharedPreferences) {

    var successfulCheckoutCount by PrefDelegates.intPref("successfulCount", sharedPreferences, default = 0)
    var dismissalCount by PrefDelegates.intPref("dismissalCount", sharedPreferences, default = 0)

}

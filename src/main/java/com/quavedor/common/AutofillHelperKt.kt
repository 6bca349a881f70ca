/*
 * Asks the platform autofill service to fill this view; below API 26, or when the service is
 * unavailable, nothing happens.
 */
package com.quavedor.common

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager

fun View.requestAutoFill() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.getSystemService(AutofillManager::class.java)?.requestAutofill(this)
    }
}

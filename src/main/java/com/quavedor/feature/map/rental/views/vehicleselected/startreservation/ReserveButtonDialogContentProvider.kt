/*
 * Builds the title and message of the alert shown before reserving in a system, inserting the
 * given system name into both string resources.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import android.content.Context
import com.quavedor.feature.map.confirmation.DialogContent
import space.electra.R

class ReserveButtonDialogContentProvider(
    private val context: Context
) {

    fun create(systemName: String): DialogContent {
        return DialogContent(
            context.getString(R.string.alert__new_system_alert__title, systemName),
            context.getString(R.string.alert__new_system_alert__message, systemName)
        )
    }
}

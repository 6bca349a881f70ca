/*
 * Asks how many people are riding before a rental starts, wrapped as a Maybe. When ride history is
 * enabled, a dialog offers two choices and emits StartRentalInput with 1 or 2. Cancelling
 * completes the Maybe empty. When ride history is disabled, no dialog is shown and the input
 * carries a null count immediately. Disposing the Maybe dismisses any dialog that is showing.
 */
package com.quavedor.feature.map.rental.view

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.checkout.StartRentalInput
import app.config.map.DefaultConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Maybe
import space.electra.R

object RiderCountDialog {
    private fun showDialog(context: Context, onRiderCount: (Int?) -> Unit, onCancel: () -> Unit): AlertDialog? {
        return if (DefaultConfig.instance.isRideHistoryEnabled) {
            MaterialAlertDialogBuilder(context).apply {
                setView(View.inflate(this.context, R.layout.dialog_title_with_body, null)
                        .apply {
                            findViewById<TextView>(R.id.title).setText(R.string.alert__rider_count_prompt__title)
                            findViewById<TextView>(R.id.message).setText(R.string.alert__rider_count_prompt__message)
                        })
                // which is the zero-based list position, so the first button gives 1 and the
                // second gives 2.
                setAdapter(ArrayAdapter(context, R.layout.item_dialog_button, R.id.dialogButton, listOf(context.getString(R.string.alert__rider_count_prompt__button__one), context.getString(R.string.alert__rider_count_prompt__button__two)))) { _, which -> onRiderCount(which + 1) }
                setNegativeButton(R.string.ui_alert_action__cancel) { _, _ -> onCancel() }
                // Back press or an outside tap also completes the Maybe empty, the same as the
                // Cancel button.
                setOnCancelListener { onCancel()}
            }.create().apply {
                listView.setSelector(R.color.transparent)
                show()
            }
        } else {
            onRiderCount(null)
            null
        }
    }

    fun riderCountMaybe(context: Context): Maybe<StartRentalInput> =
        Maybe.create<StartRentalInput> { emitter ->
            ((showDialog(context, { riderCount -> emitter.onSuccess(StartRentalInput(riderCount)) }, { emitter.onComplete() })).apply {
                // showDialog returns null when no dialog was shown, hence the safe call on
                // dismiss.
                emitter.setCancellable { this?.dismiss()
                }
            })
        }
}

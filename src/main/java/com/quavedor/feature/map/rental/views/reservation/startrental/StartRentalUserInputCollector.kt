/*
 * Builds the start-rental input. It first shows the rider-count dialog, then looks up the system
 * through the supplied callback. When a system is found, it runs the rental-notice check for it
 * and then emits the dialog's result.
 */
package com.quavedor.feature.map.rental.views.reservation.startrental

import android.content.Context
import app.core.RentalNoticeFacade
import app.checkout.StartRentalInput
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.UiError
import com.quavedor.feature.map.rental.view.RiderCountDialog
import io.reactivex.Maybe
import space.electra.R

class StartRentalUserInputCollector(private val rentalNoticeFacade: RentalNoticeFacade) {

    fun createStartRental(context: Context, requireSystem: Boolean = false, systemRetriever: () -> String?): Maybe<StartRentalInput> {
        return RiderCountDialog.riderCountMaybe(context).flatMap { startRentalUserInput ->
            val currentlyPhysicallyInRentalSystem = systemRetriever()

            // For a null system, requireSystem makes the Maybe fail with a UiConvertibleThrowable
            // that carries the not-within-system dialog; otherwise it completes without a value.
            if (currentlyPhysicallyInRentalSystem == null) {
                if (requireSystem) {
                    Maybe.error<StartRentalInput>(UiConvertibleThrowable(cause = IllegalArgumentException("currentlyPhysicallyInRentalSystem was null"), uiError = UiError.Dialog.Simple(
                            titleId = R.string.alert__location_error__not_within_system__title,
                            messageId = R.string.alert__location_error__not_within_system__message)))
                } else {
                    Maybe.empty<StartRentalInput>()
                }

            } else {
                // The notice result itself is discarded: the rider-count input is emitted, and
                // only if the check emits.
                rentalNoticeFacade.checkRentalNotice(context, currentlyPhysicallyInRentalSystem).map { startRentalUserInput }
            }
        }
    }

}

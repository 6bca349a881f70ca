/*
 * Builds the errors the rental proximity check throws: a custom permission dialog, plus simple
 * title-and-message dialogs for a missing location and for being too far away. Each call returns a
 * new instance.
 */
package com.quavedor.feature.map.rental.context

import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.UiError
import com.quavedor.location.PermissionDeniedDialog
import space.electra.R

class RentalCache {
    fun permissionDeniedError(): UiConvertibleThrowable {
        // Passes a reference to the PermissionDeniedDialog constructor rather than a built dialog.
        return UiConvertibleThrowable(null, UiError.CustomDialogError(::PermissionDeniedDialog))
    }

    fun locationUnavailableError(): UiConvertibleThrowable {
        return UiConvertibleThrowable(null, UiError.Dialog.Simple(
            titleId = R.string.alert__location_error__unavailable__title,
            messageId = R.string.alert__location_error__unavailable__message,
        ))
    }

    fun tooFarAwayError(): UiConvertibleThrowable {
        return UiConvertibleThrowable(null, UiError.Dialog.Simple(
            titleId = R.string.alert__location_error__too_far_away__title,
            messageId = R.string.alert__location_error__too_far_away__message,
        ))
    }
}

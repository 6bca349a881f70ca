/*
 * Converts location errors into UiConvertibleThrowable values that carry the UI error to show. It
 * also adapts a LocationRepository to the LocationReceiver interface, so that producers of
 * location data can only push settings flags and locations.
 */
package com.quavedor.location

import android.app.PendingIntent
import android.location.Location
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.UiError

/**
 * The permission error is paired with a custom dialog, and the dialog is built through a supplier
 * rather than passed in as an instance.
 */
internal fun LocationError.PermissionError.createPermissionError(): UiConvertibleThrowable {
    return UiConvertibleThrowable(
        this,
        uiError = UiError.CustomDialogError(DefaultUiErrorSupplier)
    )
}

internal fun LocationError.ResolvableSettingsError.createResolvableError(intent: PendingIntent)
: UiConvertibleThrowable {
    return UiConvertibleThrowable(
        this,
        uiError = UiError.LocationSettingsError(intent)
    )
}

/**
 * Each invoke builds a new PermissionDeniedDialog.
 */
private object DefaultUiErrorSupplier: () -> PermissionDeniedDialog {
    override fun invoke(): PermissionDeniedDialog = PermissionDeniedDialog()
}

/**
 * Anonymous adapter that forwards both calls unchanged to the repository.
 */
internal fun LocationRepository.toLocationReceiver(): LocationReceiver {
    return object: LocationReceiver {
        override fun setSettingsResolved(resolved: Boolean) {
            this@toLocationReceiver.setSettingsResolved(resolved)
        }

        override fun postLocation(location: Location?) {
            this@toLocationReceiver.postLocation(location)
        }
    }
}

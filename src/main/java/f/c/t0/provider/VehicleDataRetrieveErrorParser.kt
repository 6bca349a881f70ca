/*
 * Turns a vehicle API error into a user-facing dialog error. A not-found error becomes a
 * vehicle-unavailable dialog, and every other error yields null, so this parser gives no UI error
 * for it.
 */
package f.c.t0.provider

import app.di.factories.ResourceIds
import app.errors.ApiErrorParser
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.toDialogUiConvertible
import com.quavedor.errorhandling.QuavedorApiError

class VehicleDataRetrieveErrorParser : ApiErrorParser<UiConvertibleThrowable> {

    override fun parse(apiError: QuavedorApiError): UiConvertibleThrowable? {
        // Only NotFound is matched, and the original API error stays as the cause of the wrapped
        // exception.
        return when (apiError) {
            is QuavedorApiError.NotFound -> VehicleDataException(apiError).toDialogUiConvertible(
                title = ResourceIds.alert__vehicle_unavailable__title,
                message = ResourceIds.alert__vehicle_unavailable__message,
            )
            else -> null
        }
    }
}

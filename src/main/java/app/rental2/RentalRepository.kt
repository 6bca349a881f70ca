/*
 * Wraps RentalApi calls, turning arguments into the fields and bodies the API expects, and
 * attaches a matching error parser to most calls. Check-in picks which identifier field to send.
 * Checkout picks a body type by target and reduces the response to its price breakdown.
 * cancelReservation and getCurrentActivity pass the API result through unchanged.
 */
package app.rental2

import app.errors.mapApiError
import app.network.LocationHeaderFormatter
import app.rental.config.DismissibleError
import com.quavedor.data.rental.model.CheckoutBody.DefaultCheckoutBody
import com.quavedor.data.rental.model.CheckoutBody.InHubCheckoutBody
import com.quavedor.data.rental.model.CheckoutBody.InZoneCheckoutBody
import com.quavedor.data.rental.model.CheckoutResponse
import com.quavedor.data.rental.model.CodeCheckoutBody
import com.quavedor.data.rental.model.PauseRequestBody
import com.quavedor.data.rental.model.PriceBreakdown
import com.quavedor.data.rental.model.RentalIdentifier
import com.quavedor.data.rental.model.RentalIdentifier.QrCodeIdentifier
import com.quavedor.data.rental.model.RentalIdentifier.VehicleIdentifier
import com.quavedor.data.rental.model.RentalState
import com.quavedor.data.rental.model.RentalTarget
import com.quavedor.data.rental.model.RentalTarget.ExternalTarget
import com.quavedor.data.rental.model.RentalTarget.HubTarget
import com.quavedor.data.rental.model.RentalTarget.ZoneTarget
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

class RentalRepository(
    private val rentalApi: RentalApi,
    private val reserveErrorParser: ReserveErrorParser,
    private val checkInErrorParser: RentalErrorMapper,
    private val pauseRentalErrorParser: PauseRentalErrorParser,
    private val resumeRentalErrorParser: ResumeRentalErrorParser,
    private val checkoutErrorParser: HubErrorMapper,
    private val geoLocationHeaderValueProvider: LocationHeaderFormatter
) {

    /** Reservation **/

    fun reserve(
        vehicleId: String,
        data: Map<String, String>
    ): Single<ReservationStatus> {
        // Reservation API errors go to reserveErrorParser, which can yield ReserveError cases as
        // well as other RentalException types.
        return rentalApi.reserve(vehicleId, data).mapApiError(reserveErrorParser)
    }

    fun cancelReservation(): Completable {
        return rentalApi.cancelReservation()
    }

    /** Rental **/

    fun checkIn(rentalIdentifier: RentalIdentifier? = null, riders: Int? = null): Single<RentalStatus> {
        // At most one identifier is sent: a vehicle identifier sends only vehicle_id, a QR code
        // identifier sends only qr_code_id, and null sends neither; riders is passed through as
        // given.
        val vehicleId: String?
        val qrCodeId: String?

        when (rentalIdentifier) {
            is VehicleIdentifier -> {
                vehicleId = rentalIdentifier.vehicleId
                qrCodeId = null
            }
            is QrCodeIdentifier -> {
                vehicleId = null
                qrCodeId = rentalIdentifier.qrCodeId
            }
            null -> {
                vehicleId = null
                qrCodeId = null
            }
        }

        return rentalApi.checkIn(
            vehicleId = vehicleId,
            qrCodeId = qrCodeId,
            riders = riders
        ).mapApiError(checkInErrorParser)
    }

    fun checkout(
        checkoutTarget: RentalTarget?,
        dismissErrors: List<DismissibleError>
    ): Single<PriceBreakdown> {
        // The body type follows the target: hub id, incentive zone id, or external id with an
        // optional location header, and every body carries the dismissed errors.
        val checkoutCall = when (checkoutTarget) {
            is HubTarget -> rentalApi.checkout(InHubCheckoutBody(dismissErrors, checkoutTarget.hubId))
            is ExternalTarget -> rentalApi
                .checkoutWithLocation(
                    CodeCheckoutBody(dismissErrors, checkoutTarget.id),
                    checkoutTarget.location?.let { geoLocationHeaderValueProvider.formatLocation(it) }
                )

            is ZoneTarget -> rentalApi.checkout(InZoneCheckoutBody(dismissErrors, checkoutTarget.incentiveZoneId))
            // With no target, the default body holds only the dismissed errors.
            null -> rentalApi.checkout(DefaultCheckoutBody(dismissErrors))
        }
        // The response is reduced to its price breakdown before error mapping, so a checkout
        // response without a breakdown makes the Single fail instead of emit.
        return checkoutCall
            .map(PriceBreakdownMapper)
            .mapApiError(checkoutErrorParser)
    }

    /**
     * The dismissed errors are wrapped in a PauseRequestBody, and pauseRentalErrorParser keeps
     * telematics and policy errors.
     */
    fun pauseRental(dismissErrors: List<DismissibleError>): Single<RentalStatus> {
        return rentalApi.pauseRental(PauseRequestBody(dismissErrors)).mapApiError(pauseRentalErrorParser)
    }

    /**
     * ResumeRentalErrorParser recognises only telematics errors and reports them as
     * CheckInError.TelematicsError.
     */
    fun resumeRental(): Single<RentalStatus> {
        return rentalApi.resumeRental().mapApiError(resumeRentalErrorParser)
    }

    fun getCurrentActivity(): Single<RentalState> {
        return rentalApi.getCurrentActivity()
    }

    /**
     * Stateless mapper that extracts the price breakdown; requireNotNull throws
     * IllegalArgumentException when the response has none.
     */
    private object PriceBreakdownMapper : Function<CheckoutResponse, PriceBreakdown> {
        override fun apply(response: CheckoutResponse): PriceBreakdown {
            return requireNotNull(response.priceBreakdown)
        }
    }
}

/*
 * Retrofit endpoints for reservation, check-in, pause, resume, current activity and checkout, each
 * returning an RxJava Single or Completable. RentalRepository wraps these calls and attaches error
 * parsing to most of them.
 */
package app.rental2

import com.quavedor.data.rental.model.CheckoutBody
import com.quavedor.data.rental.model.CheckoutResponse
import com.quavedor.data.rental.model.CodeCheckoutBody
import com.quavedor.data.rental.model.PauseRequestBody
import com.quavedor.data.rental.model.RentalState
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface RentalApi {

    /** Reservation **/

    @FormUrlEncoded
    @POST("v1/reservation")
    fun reserve(
        @Field("vehicle_id") vehicleId: String,
        @FieldMap data: Map<String, String>
    ): Single<ReservationStatus>

    /**
     * Cancels the current reservation without sending any vehicle or id.
     */
    @DELETE("v1/reservation")
    fun cancelReservation(): Completable


    /** Rental **/

    @FormUrlEncoded
    @POST("v1/checkin")
    fun checkIn(
        @Field("vehicle_id") vehicleId: String?,
        @Field("qr_code_id") qrCodeId: String?,
        @Field("riders") riders: Int?,
    ): Single<RentalStatus>

    /**
     * Pause and resume share one path: POST starts a pause and DELETE ends it.
     */
    @POST("v1/pause")
    fun pauseRental(@Body body: PauseRequestBody): Single<RentalStatus>

    @DELETE("v1/pause")
    fun resumeRental(): Single<RentalStatus>

    /**
     * Takes no parameters and returns the state of the current activity.
     */
    @GET("v1/current_activity")
    fun getCurrentActivity(): Single<RentalState>

    @POST("v1/checkout")
    fun checkout(@Body body: CheckoutBody): Single<CheckoutResponse>

    /**
     * Uses the same endpoint as checkout but with a code body, and Retrofit leaves out the
     * Geo-Position header when its value is null.
     */
    @POST("v1/checkout")
    fun checkoutWithLocation(
        @Body body: CodeCheckoutBody,
        @Header("Geo-Position") geoPosition: String?
    ): Single<CheckoutResponse>

}

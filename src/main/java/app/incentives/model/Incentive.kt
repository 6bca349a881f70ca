/*
 * Incentive types parsed by Gson. Every vehicle incentive field is nullable, and the minimum ride
 * duration goes through DurationSecondsTypeAdapter.
 */
package app.incentives.model

import com.quavedor.common.model.Money
import com.quavedor.data.common.gsontypeadapters.DurationSecondsTypeAdapter
import com.google.gson.annotations.JsonAdapter
import org.threeten.bp.Duration

sealed class Incentive {

  data class VehicleIncentive(
    val vehicleId: String?,
    val discount: Money?,
    @JsonAdapter(DurationSecondsTypeAdapter::class) val minimumRideDuration: Duration?
  ) : Incentive()
}

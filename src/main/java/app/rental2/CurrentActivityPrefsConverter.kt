/*
 * Converts the current RentalState to and from a preference string. On write, the state is wrapped
 * in CurrentActivityWithMeasure together with its status's systemMillis and handed to
 * GsonOptionalSerializer. On read, the stored measure is copied back into the status, so the
 * restored state carries the same systemMillis the stored one had.
 */
package app.rental2

import com.quavedor.common.Optional
import com.quavedor.common.preferences.GsonOptionalSerializer
import com.quavedor.data.rental.model.RentalState
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class CurrentActivityPrefsConverter(
  gson: Gson
) : Preference.Converter<Optional<RentalState>> {

  private val serializer = GsonOptionalSerializer(
    CurrentActivityWithMeasure::class.java,
    gson
  )

  override fun deserialize(
    serialized: String
  ): Optional<RentalState> {
    return serializer.deserialize(serialized)
      .map { it.applyMeasure() }
  }

  override fun serialize(
    value: Optional<RentalState>
  ): String {
    return serializer.serialize(value.map { it.toStored() })
  }

  private fun RentalState.toStored(): CurrentActivityWithMeasure {
    return when (this) {
      // Idle has no status, so 0 is stored as its measure, and applyMeasure ignores it when
      // reading Idle back.
      RentalState.Idle -> CurrentActivityWithMeasure(this, 0)
      is RentalState.Reservation -> CurrentActivityWithMeasure(this, status.systemMillis)
      is RentalState.Rental -> CurrentActivityWithMeasure(this, status.systemMillis)
    }
  }

  /**
   * Snapshot of [RentalState] with the measure time taken from its status.
   *
   * @property currentActivity current activity at the moment of serialization
   * @property measureTimeMillis measure time of the activity's status
   */
  private data class CurrentActivityWithMeasure(
    @SerializedName("activity")
    val currentActivity: RentalState,

    @SerializedName("measure")
    val measureTimeMillis: Long
  ) {

    /**
     * Write [measureTimeMillis] back into the status of [currentActivity]
     */
    fun applyMeasure(): RentalState {
      // Example: a Rental whose status.systemMillis is 5000 is written with measure 5000. On read,
      // its status is copied with systemMillis = 5000, and every other status field keeps its
      // deserialized value.
      return when (currentActivity) {
        RentalState.Idle -> RentalState.Idle
        is RentalState.Reservation -> {
          // The rebuilt status goes in as the first positional argument of the data class copy,
          // and the remaining properties keep their values.
          currentActivity.run {
            copy(
              status.copy(
                systemMillis = measureTimeMillis
              )
            )
          }
        }
        is RentalState.Rental -> {
          currentActivity.run {
            copy(
              status.copy(
                systemMillis = measureTimeMillis
              )
            )
          }
        }
      }
    }
  }

}

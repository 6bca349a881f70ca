/*
 * Keeps the current RentalState in shared preferences through CurrentActivityPrefsConverter, and
 * reads give Optional.None when nothing has been stored.
 */
package app.rental2

import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.quavedor.data.rental.model.RentalState
import com.f2prateek.rx.preferences2.RxSharedPreferences

class CurrentActivityRepository(
  private val rxCurrentActivityPrefs: RxSharedPreferences,
  currentActivityPrefsConverter: CurrentActivityPrefsConverter
) {

  private val currentActivityPreference = rxCurrentActivityPrefs.getObject(
    CURRENT_ACTIVITY_KEY,
    Optional.None,
    currentActivityPrefsConverter
  )

  /**
   * Internal, so only this module can overwrite the stored activity. The state is wrapped with
   * toOptional before storing.
   */
  internal fun setCurrentActivity(currentActivity: RentalState) {
    currentActivityPreference.set(currentActivity.toOptional())
  }

  fun getCurrentActivity(): Optional<RentalState> = currentActivityPreference.get()

  companion object {
    // Changing this key leaves previously stored activity unreachable, so reads fall back to
    // Optional.None.
    private const val CURRENT_ACTIVITY_KEY = "key:current_activity"
  }
}

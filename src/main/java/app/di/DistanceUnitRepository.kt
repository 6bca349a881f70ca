/*
 * Stores the chosen distance unit option as an enum preference, with AUTOMATIC when nothing is
 * saved. The property reads and writes the preference directly. The observable emits the current
 * value and then each later change.
 */
package app.di

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable

class DistanceUnitRepository(rxSharedPreferences: RxSharedPreferences) {

  private val distanceUnitPref: Preference<DistanceUnitOption> =
    rxSharedPreferences.getEnum("distance_unit", DistanceUnitOption.AUTOMATIC, DistanceUnitOption::class.java)

  val distanceUnitObservable: Observable<DistanceUnitOption> = distanceUnitPref.asObservable()

  var distanceUnit: DistanceUnitOption
    set(value) {
      distanceUnitPref.set(value)
    }
    get() = distanceUnitPref.get()
}

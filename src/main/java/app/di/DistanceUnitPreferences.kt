/*
 * Builds reactive preferences over a private shared preferences file that holds only the distance
 * unit setting.
 */
package app.di

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences

object DistanceUnitPreferences {

  fun createRxPreferences(context: Context): RxSharedPreferences =
    RxSharedPreferences.create(context.getSharedPreferences("distance_unit_prefs", Context.MODE_PRIVATE))
}

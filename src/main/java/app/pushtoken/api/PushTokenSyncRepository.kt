/*
 * Exposes a stored boolean that records whether the push token was synced, both as an observable
 * stream and as the preference object for reading or writing.
 */
package app.pushtoken.api

import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable

class PushTokenSyncRepository(private val rxFirebaseTokenSyncPreferences: RxSharedPreferences) {

  /**
   * Defaults to true while the "token_synced" key has never been written.
   */
  private val tokenSuccessfullySyncedRxPreference = rxFirebaseTokenSyncPreferences.getBoolean("token_synced", true)

  fun observeTokenSynced(): Observable<Boolean> =
    tokenSuccessfullySyncedRxPreference.asObservable()

  fun getTokenSyncedPreference() =
    tokenSuccessfullySyncedRxPreference

}

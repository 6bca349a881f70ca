/*
 * Turns the repository's profile stream into a stream of referral state. Each emitted Optional
 * profile is mapped through ReferralStateMapper, and filterSomeObservable reduces the Optional
 * results to plain UserReferralState items.
 */
package app.di.presenters

import app.profile.ProfileRepository
import com.quavedor.common.Optional
import com.quavedor.common.filterSomeObservable
import com.quavedor.common.toOptional
import com.quavedor.data.profile.model.UserProfile
import io.reactivex.Observable
import io.reactivex.functions.Function

class ReferralStateProvider(
  private val profileRepository: ProfileRepository
) {

  fun observeReferralState(): Observable<UserReferralState> =
    profileRepository.userProfileStream
      .map(ReferralStateMapper)
      .filterSomeObservable()

  private object ReferralStateMapper: Function<Optional<UserProfile>, Optional<UserReferralState>> {
    override fun apply(
      it: Optional<UserProfile>
    ): Optional<UserReferralState> = when (it) {
      is Optional.Some -> it.value.toReferralState().toOptional()
      // An absent profile maps straight to None without calling toReferralState.
      Optional.None -> Optional.None
    }
  }
}

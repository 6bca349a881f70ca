/*
 * Publishes the map's warning state by combining the rental activity stream with the alert from
 * the user profile stream. The alert passes through only while the activity is idle; in any other
 * activity it is replaced by None, which ends up as the hidden state. Consecutive equal combined
 * values are dropped before mapping, so createUiError, which can block on customer-service
 * lookups, runs only when that combined value changes.
 */
package com.quavedor.feature.map.rental.alerts

import app.checkout.ActivityController
import app.checkout.RentalActivity
import app.profile.ProfileRepository
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.quavedor.data.profile.model.ProfileAlert
import com.quavedor.data.profile.model.UserProfile
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class MapPermissionHelper(
    userProfileRepository: ProfileRepository,
    private val userWarningMatcher: CustomerServiceHandler,
    activityController: ActivityController
) {
    /**
     * combineLatest emits nothing until both the activity and the profile streams have emitted at
     * least once.
     */
    val state = Observable.combineLatest(
        activityController.activityObservable,
        userProfileRepository.userProfileStream.map(AccountInfoMapper),
        WarningStateCombiner<RentalActivity, Optional<ProfileAlert>, Optional<ProfileAlert>>()
    )
        .distinctUntilChanged()
        .map {
            // The state is hidden when unwrap gives null or when createUiError returns null.
            it.unwrap()
                ?.let(userWarningMatcher::createUiError)
                ?.let(WarningState::ShowWarningState)
                ?: WarningState.HiddenWarningState
        }

    private object AccountInfoMapper : Function<Optional<UserProfile>, Optional<ProfileAlert>> {
        override fun apply(it: Optional<UserProfile>): Optional<ProfileAlert> {
            // An absent profile maps to None, and a present profile's alert is wrapped with
            // toOptional.
            return if (it is Optional.Some) it.value.alert.toOptional() else Optional.None
        }
    }

    // Only passes the account alert through while the rental activity is idle
    private class WarningStateCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
        override fun apply(t1: T1, t2: T2): R {
            // The casts are unchecked: this works only when the first source emits RentalActivity
            // and R has the same type as T2, as in the instantiation above.
            @Suppress("UNCHECKED_CAST")
            return when (t1 as RentalActivity) {
                RentalActivity.IdleState.IDLE -> t2 as R
                else -> Optional.None as R
            }
        }
    }
}

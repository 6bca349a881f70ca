/*
 * Caches the user profile as an Optional in shared preferences under one key, exposing it as a
 * live stream and as a snapshot. Server calls that return a profile (fetch, profile update, email
 * update) overwrite the cached copy on success; credit and payment-method updates only edit the
 * cached copy and leave an absent profile absent. Errors from the update calls are passed through
 * their parsers before reaching the caller. Only fetchProfile also sends user attributes to
 * analytics. Clearing deletes the key, so readers fall back to the None default.
 */
package app.profile

import analytics.tracking.Analytics
import analytics.tracking.AnalyticsUser
import app.core.Clearable
import com.quavedor.common.Optional
import com.quavedor.common.preferences.GsonOptionalSerializer
import com.quavedor.common.model.Money
import com.quavedor.common.toOptional
import com.quavedor.data.payment.model.UserPaymentMethod
import com.quavedor.data.payment.model.isExpired
import com.quavedor.data.profile.model.EmailUpdate
import com.quavedor.data.profile.model.ProfileUpdate
import com.quavedor.data.profile.model.UserProfile
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.Clock

class ProfileRepository(
    private val profileApi: ProfileApi,
    private val profileStepErrorParser: ProfileStepErrorParser,
    private val emailUpdateApi: EmailUpdateApi,
    private val emailUpdateErrorParser: EmailUpdateErrorParser,
    private val analytics: Analytics,
    private val rxProfileSharedPreferences: RxSharedPreferences,
    profileRxPrefsConverter: GsonOptionalSerializer<UserProfile>
) : Clearable {

    /**
     * Reads as Optional.None while the key is unset; each set or delete emits a new value to
     * userProfileStream subscribers.
     */
    private val userProfile =
        rxProfileSharedPreferences.getObject("key:profile", Optional.None, profileRxPrefsConverter)
    val userProfileStream: Observable<Optional<UserProfile>> =
        userProfile.asObservable()

    override fun clear() {
        userProfile.delete()
    }

    fun getUserProfile(): Optional<UserProfile> = userProfile.get()

    fun discountCalculator() = DiscountCalculator(this)

    /**
     * A null profile sends nothing to analytics.
     */
    private fun trackProfile(profile: UserProfile?) {
        profile?.let {
            analytics.setUserAttributes(
                buildAnalyticsProfile(
                    it,
                    Clock.systemDefaultZone()
                )
            )
        }
    }

    /**
     * The clock is passed in so that card expiry is judged against it rather than read inside the
     * check.
     */
    private fun buildAnalyticsProfile(
        profile: UserProfile,
        clock: Clock
    ): AnalyticsUser {
        val address = with(profile) {
            AnalyticsUser.Address(
                street = addressStreet,
                city = addressCity,
                zip = addressZip,
                state = addressState,
                countryCode = addressCountryCode
            )
        }
        // Only a credit card yields a true or false value; every other payment method, or none,
        // leaves the attribute null.
        val isCreditCardExpired = when (profile.paymentMethod) {
            is UserPaymentMethod.CreditCard -> (profile.paymentMethod as UserPaymentMethod.CreditCard).isExpired(
                clock
            )
            // not present if the payment method is not a credit card
            is UserPaymentMethod.XenditEwallet -> null
            UserPaymentMethod.Unknown -> null
            null -> null
        }
        // A missing contact email is sent as an empty string rather than null.
        return with(profile) {
            AnalyticsUser(
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                email = contactEmail.orEmpty(),
                phone = phone,
                birthDate = birthDate,
                gender = gender?.toString(),
                homeSystemId = homeSystemId,
                activationState = activationState.toString(),
                referralCode = referralCode,
                address = address,
                creditCardExpired = isCreditCardExpired
            )
        }
    }

    fun fetchProfile(): Completable {
        return profileApi.getProfile()
            .doOnSuccess { profile ->
                trackProfile(profile)
                // Tracking happens before caching; the profile itself is dropped by ignoreElement,
                // so callers only learn of success or failure.
                userProfile.set(profile.toOptional())
            }.ignoreElement()
    }

    fun updateCredits(newTotalCredits: Money) =
        Completable.fromAction {
            // The read and write run only when the Completable is subscribed; with no cached
            // profile the result stays None, so no profile is created from a credit value alone.
            val updatedProfile = when (val profile = userProfile.get()) {
                Optional.None -> Optional.None
                is Optional.Some ->
                    profile.value.copy(credit = newTotalCredits).toOptional()
            }
            userProfile.set(updatedProfile)
        }

    fun updateEmail(email: String, currentPassword: String): Completable {
        return emailUpdateApi.updateEmail(EmailUpdate(email, currentPassword))
            .doOnSuccess { profile ->
                userProfile.set(profile.toOptional())
            }
            .onErrorResumeNext {
                // On error doOnSuccess never runs, so the cached profile is unchanged; the parser
                // rewrites the error before it reaches the subscriber.
                Single.error(emailUpdateErrorParser.parse(it))
            }
            .ignoreElement()
    }

    /**
     * Works like updateCredits but replaces the payment method; for example, a card with a new
     * expiry date changes the cached copy only, not the server.
     */
    fun updatePaymentMethod(newPaymentMethod: UserPaymentMethod): Completable =
        Completable.fromAction {
            val updatedProfile = when (val profile = userProfile.get()) {
                Optional.None -> Optional.None
                is Optional.Some ->
                    profile.value.copy(
                        paymentMethod = newPaymentMethod
                    ).toOptional()
            }

            userProfile.set(updatedProfile)
        }

    fun updateProfile(
        userProfileUpdateModel: ProfileUpdate
    ): Completable {
        return profileApi.updateProfile(userProfileUpdateModel)
            .doOnSuccess { profile ->
                userProfile.set(profile.toOptional())
            }
            .onErrorResumeNext {
                // Non-API errors pass through the parser unchanged; API validation errors may
                // become a ProfileStepThrowable.
                Single.error(profileStepErrorParser.parse(it))
            }
            .ignoreElement()
    }
}

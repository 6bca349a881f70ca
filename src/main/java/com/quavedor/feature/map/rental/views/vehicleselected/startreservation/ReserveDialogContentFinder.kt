/*
 * Decides whether a reservation should first show a new-system alert and supplies its content as
 * an Optional. forSystem checks the session and the reservation flag, then dialogContentFor checks
 * the profile and looks up the system to fill in its localized name. Every path that skips the
 * alert yields Optional.None.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import app.core.LanguageProvider
import app.config.map.BaseConfig
import app.profile.ProfileRepository
import app.di.location.RentalSystemStore
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.quavedor.feature.map.confirmation.DialogContent
import com.quavedor.session.UserSessionStateRepository
import io.reactivex.Single

class ReserveDialogContentFinder(
    private val userSessionStateRepository: UserSessionStateRepository,
    private val reserveButtonDialogContentProvider: ReserveButtonDialogContentProvider,
    private val systemsController: RentalSystemStore,
    private val appLanguageApiCodeProvider: LanguageProvider,
    private val flavorConfig: BaseConfig,
    private val profileRepository: ProfileRepository
) {

    private fun dialogContentFor(systemId: String): Single<Optional<DialogContent>> {

        val profile = profileRepository.getUserProfile().unwrap()
        // Without a known profile the system counts as already used
        val userUsedSystems = profile?.usedSystems?.contains(systemId) ?: true

        // The lookup is skipped when usedSystems contains the id, or when the profile or its list
        // is missing.
        if (userUsedSystems) return Single.just(Optional.None)

        // Only the store's first emission is used, and an empty stream ends in an error.
        return systemsController.getSystemById(systemId)
            .firstOrError()
            .map {
                // An unknown system gives no alert. A system with no name in the current language
                // gives an alert with an empty name.
                when (it) {
                    is Optional.Some -> reserveButtonDialogContentProvider.create(
                        it.value.getLocalizedName(appLanguageApiCodeProvider.getCurrentLanguage()).orEmpty()
                    ).toOptional()
                    Optional.None -> Optional.None
                }
            }
    }

    fun forSystem(systemId: String): Single<Optional<DialogContent>> {
        return if (userSessionStateRepository.isSessionActive() && flavorConfig.isReservationsEnabled) {
            dialogContentFor(systemId)
        } else {
            Single.just(Optional.None)
        }
    }
}

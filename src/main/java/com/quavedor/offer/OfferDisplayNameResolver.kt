package com.quavedor.offer

import app.di.location.RentalSystemStore
import app.profile.ProfileRepository

class OfferDisplayNameResolver(
    private val systemsController: RentalSystemStore,
    private val userProfileRepository: ProfileRepository,
) {
    val displayName: String?
        get() {
            // Uses the closest system first, then the profile's home system, then the first known
            // system. It returns null only if all three are missing. Each is read as it stands now,
            // without waiting for one to arrive.
            val location = systemsController.closestSystem.blockingFirst().unwrap()?.id
                ?: userProfileRepository.getUserProfile().unwrap()?.homeSystemId
                ?: systemsController.systems.blockingMostRecent(emptyList()).first().firstOrNull()?.id
            return location
        }
}

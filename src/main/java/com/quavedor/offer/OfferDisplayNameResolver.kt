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
            // system. It returns null only if all three are missing.
            val location = systemsController.closestSystem.value.unwrap()?.id
                ?: userProfileRepository.getUserProfile().unwrap()?.homeSystemId
                ?: systemsController.systems.value?.unwrap()?.firstOrNull()?.id
            return location
        }
}

/*
 * Builds the onboarding images lazily from the closest system's id, blocking on its first emission
 * the first time imageIds is read.
 */
package com.quavedor.feature.userguide.source

import android.content.Context
import app.di.location.RentalSystemStore

class UserImageSource(private val context: Context, private val systemsController: RentalSystemStore) : ImageSource {
	private val setup: ImageSource by lazy {
		OnboardingPrefixSource(
			systemsController.closestSystem.blockingFirst().unwrap()?.id,
			context
		)
	}

	override val imageIds: List<Int>
		get() = setup.imageIds
}

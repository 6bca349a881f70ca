/*
 * Prefers drawables named how_it_works_1, how_it_works_2 and so on, and falls back to the given
 * UserImageSource's ids only when none exist.
 */
package com.quavedor.feature.userguide.source

import android.content.Context

class OnboardingImageSource constructor(
	context: Context,
	onboardingScreensDataSource: UserImageSource
) : ImageSource {
	private val howItWorksScreens: PrefixListImageSource by lazy {
		PrefixListImageSource(
			context,
			listOf("how_it_works")
		)
	}

	override val imageIds: List<Int> = howItWorksScreens.imageIds.takeIf { it.isNotEmpty() } ?: onboardingScreensDataSource.imageIds
}

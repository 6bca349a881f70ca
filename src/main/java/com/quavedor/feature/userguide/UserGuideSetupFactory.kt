/*
 * Builds the UserGuideSetup for a fragment from its UserGuideType. Onboarding uses the
 * UserImageSource with registration buttons. How-it-works uses the OnboardingImageSource without
 * them. File-name guides scan drawables by the type's own prefixes. Each Lazy source is resolved
 * only in the branch that uses it.
 */
package com.quavedor.feature.userguide

import android.content.Context
import com.quavedor.feature.userguide.source.OnboardingImageSource
import com.quavedor.feature.userguide.source.PrefixListImageSource
import com.quavedor.feature.userguide.source.UserImageSource

class UserGuideSetupFactory  {
	fun createSetup(
		userGuideFragment: UserGuideFragment,
		context: Context,
		onboardingSource: dagger.Lazy<UserImageSource>,
		howItWorksScreensDataSource: dagger.Lazy<OnboardingImageSource>
	) =
		when (val type = userGuideFragment.userGuideType) {
			UserGuideType.Onboarding -> {
				UserGuideSetup(
					imageSource = onboardingSource.get(),
					registrationButtonsEnabled = true
				)
			}
			UserGuideType.HowItWorks -> {
				UserGuideSetup(
					imageSource = howItWorksScreensDataSource.get(),
					registrationButtonsEnabled = false
				)
			}
			is UserGuideType.FileNameUserGuide -> {
				UserGuideSetup(
					imageSource = PrefixListImageSource(context, type.imageNamePrefixes),
					registrationButtonsEnabled = false
				)
			}
		}

}

/*
 * Looks up onboarding_<prefix>_N first, then onboarding_N; a null prefix leaves only onboarding.
 */
package com.quavedor.feature.userguide.source

import android.content.Context

class OnboardingPrefixSource(private val prefix: String?, context: Context) : PrefixImageSource(context) {
	override val prefixes: List<String>
		get() = listOfNotNull(prefix?.let { "onboarding_$it" }, "onboarding")
}

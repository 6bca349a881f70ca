/*
 * Bundles the guide's image source with whether the register and sign-in buttons show.
 */
package com.quavedor.feature.userguide

import com.quavedor.feature.userguide.source.ImageSource

data class UserGuideSetup(
	val registrationButtonsEnabled: Boolean,
	val imageSource: ImageSource
)

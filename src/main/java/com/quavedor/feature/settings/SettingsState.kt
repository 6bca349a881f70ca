/*
 * States of the settings screen: one error object, or content that carries optional view data plus
 * a flag for showing the sign-out warning dialog.
 */
package com.quavedor.feature.settings

import app.rental.config.Configuration
import app.di.DistanceUnitOption
import com.quavedor.data.profile.model.UserProfile

sealed class SettingsState {

    object ERROR : SettingsState()

    data class ContentState(
            val viewData: SettingsViewData? = null,

            val shouldShowSignOutWarningDialog: Boolean = false
    ) : SettingsState()

    data class SettingsViewData(
            val userProfile: UserProfile?,
            val configuration: Configuration,
            val supportedLegalDocuments: Map<IdentityCheckItem, Boolean>,
            val distanceUnitOption: DistanceUnitOption
    )
}

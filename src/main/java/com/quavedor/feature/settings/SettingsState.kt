package com.quavedor.feature.settings

import app.rental.config.Configuration
import app.di.DistanceUnitOption
import com.quavedor.data.profile.model.UserProfile

sealed class SettingsState {

    object IdleState : SettingsState()

    /**
     * Defaults give a state with no view data yet and the sign-out warning dialog hidden.
     */
    data class State(
            val viewData: ViewData? = null,

            val shouldShowSignOutWarningDialog: Boolean = false
    ) : SettingsState()

    data class ViewData(
            val userProfile: UserProfile?,
            val configuration: Configuration,
            val supportedLegalDocuments: Map<IdentityCheckItem, Boolean>,
            val distanceUnitOption: DistanceUnitOption
    )
}

/*
 * Callbacks the main presenter drives: profile display, login state, promo visibility and the
 * welcome screen.
 */
package com.quavedor.feature.main

import com.quavedor.data.profile.model.UserProfile
import com.hannesdorfmann.mosby3.mvp.MvpView

interface MainView : MvpView {
    fun showProfile(profile: UserProfile)
    fun setLoggedIn(loggedIn: Boolean)
    fun setPromoVisible(visible: Boolean)
    fun showWelcomeScreen()
}

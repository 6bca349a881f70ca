package com.quavedor.common.nav

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

/**
 * Reading graph throws IllegalStateException before a graph is set, which serves as the check.
 */
fun NavController.isGraphSet(): Boolean {
    try {
        graph
    } catch (e: IllegalStateException) {
        return false
    }
    return true
}


/**
 * Navigates safely to a destination associated with the given action after checking if:
 *
 * 1. The given [navDirection] is still associated to current destination
 * 2. The [navDirection] hasn't already been navigated to
 *
 * Otherwise it only logs a message.
 * This is a workaround for https://issuetracker.google.com/issues/118975714 bug.
 *
 * @param navDirection action for a destination
 */
fun NavController.navigateSafe(navDirection: NavDirections) {
    // Navigates only while the current destination still owns this action; otherwise it just logs,
    // so a second fast tap is dropped instead of throwing.
    currentDestination?.getAction(navDirection.actionId)?.run {
        navigate(navDirection)
    } ?: timber.log.Timber.d("""Navigation destination for: $navDirection is unknown to this nav controller.
                |This could have happened because the action doesn't belong anymore to current destination.
                |This is expected warning in case of fast consecutive navigate invocations: https://issuetracker.google.com/issues/118975714""".trimMargin())

}

fun Toolbar.setupWithNavControllerWithUpButton(
        navController: NavController,
        onRootUpButton:()->Unit
){

    // The fallback runs when up cannot navigate further, as at the start destination; returning
    // true reports the event handled.
    val appBarConfiguration = AppBarConfiguration.Builder()
        .setFallbackOnNavigateUpListener {
            onRootUpButton()
            true
        }
        .build()
    NavigationUI.setupWithNavController(this, navController, appBarConfiguration)
}

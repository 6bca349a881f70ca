/*
 * Fragment navigator that fills in default animations: each animation left unset (-1) in the given
 * NavOptions is replaced by a library default before delegating to FragmentNavigator. When no
 * NavOptions are passed, the call is forwarded unchanged.
 */
package com.quavedor.common.nav

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.quavedor.common.R

/**
 * Custom Fragment Navigator setting default animations when the navigation options is not specified
 * via NavOptions.Builder
 */
@Navigator.Name("fragment")
class DefaultAnimationNavigator(context: Context, fragmentManager: FragmentManager, containerId: Int) :
	FragmentNavigator(context, fragmentManager, containerId) {
	override fun navigate(
		destination: Destination,
		args: Bundle?,
		navOptions: NavOptions?,
		navigatorExtras: Navigator.Extras?
	): NavDestination? {
		var navigationOptions = navOptions
		// With null options the rewrite is skipped, so defaults apply only when some NavOptions
		// were supplied.
		if (navOptions != null) {

			val enter = if (navOptions.enterAnim != -1) {
				navOptions.enterAnim
			} else {
				R.anim.nav_default_enter_anim
			}
			val exit = if (navOptions.exitAnim != -1) {
				navOptions.exitAnim
			} else {
				R.anim.nav_default_exit_anim
			}
			val popEnter = if (navOptions.popEnterAnim != -1) {
				navOptions.popEnterAnim
			} else {
				R.anim.nav_default_pop_enter_anim
			}
			val popExit = if (navOptions.popExitAnim != -1) {
				navOptions.popExitAnim
			} else {
				R.anim.nav_default_pop_exit_anim
			}

			// The options are rebuilt from scratch, carrying over launchSingleTop with the
			// resolved animations; for example, a set enterAnim with the other three at -1 gives
			// that enter animation plus three defaults.
			navigationOptions = NavOptions.Builder()
				.setEnterAnim(enter)
				.setExitAnim(exit)
				.setPopEnterAnim(popEnter)
				.setPopExitAnim(popExit)
				.setLaunchSingleTop(navOptions.shouldLaunchSingleTop())
				.build()

		}
		return super.navigate(destination, args, navigationOptions, navigatorExtras)
	}
}

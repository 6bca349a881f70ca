/*
 * Implemented by activities so that ViewInjector can reach the Dagger injector for their views.
 */
package app.injection

import android.view.View
import dagger.android.AndroidInjector

interface HasViewInjector {
    val viewInjector: AndroidInjector<View>
}

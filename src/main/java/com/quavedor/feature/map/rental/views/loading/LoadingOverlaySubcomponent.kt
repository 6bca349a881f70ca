/*
 * Dagger subcomponent whose factory builds an injector that fills the @Inject fields of
 * LoadingOverlayViewGroup.
 */
package com.quavedor.feature.map.rental.views.loading

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface LoadingOverlaySubcomponent: AndroidInjector<LoadingOverlayViewGroup> {

    @Subcomponent.Factory
    interface Builder: AndroidInjector.Factory<LoadingOverlayViewGroup>
}

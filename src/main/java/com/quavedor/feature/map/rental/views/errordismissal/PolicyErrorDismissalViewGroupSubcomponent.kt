/*
 * Dagger subcomponent whose injector fills PolicyErrorDismissalViewGroup's presenter provider. Its
 * factory creates one injector per view.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface PolicyErrorDismissalViewGroupSubcomponent : AndroidInjector<PolicyErrorDismissalViewGroup> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<PolicyErrorDismissalViewGroup>
}

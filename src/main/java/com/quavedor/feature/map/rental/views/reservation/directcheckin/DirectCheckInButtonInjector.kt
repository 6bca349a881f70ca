/*
 * Dagger subcomponent whose factory creates the injector that fills the @Inject fields of
 * DirectCheckInButton.
 */
package com.quavedor.feature.map.rental.views.reservation.directcheckin

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface DirectCheckInButtonInjector : AndroidInjector<DirectCheckInButton> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<DirectCheckInButton>
}

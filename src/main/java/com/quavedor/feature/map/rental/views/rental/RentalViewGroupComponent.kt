/*
 * Dagger subcomponent whose factory builds the injector that fills the `presenter` field of
 * `RentalViewGroup`.
 */
package com.quavedor.feature.map.rental.views.rental

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
internal interface RentalViewGroupComponent : AndroidInjector<RentalViewGroup> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<RentalViewGroup>
}

/*
 * A Dagger Android injector for the hub bottom sheet view, with a factory-style Builder.
 */
package com.quavedor.feature.map.rental.views.hubselected

import dagger.android.AndroidInjector

interface HubBottomSheetSubcomponent : AndroidInjector<HubBottomSheetView> {
    interface Builder : AndroidInjector.Factory<HubBottomSheetView>
}

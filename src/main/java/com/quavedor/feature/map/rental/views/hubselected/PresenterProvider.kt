/*
 * Builds a hub details adapter whose reserve callback pushes the chosen vehicle into the view's
 * reserveActions.
 */
package com.quavedor.feature.map.rental.views.hubselected

class PresenterProvider(private val view: HubBottomSheetView) : () -> HubDetailsAdapter {
    override fun invoke(): HubDetailsAdapter {
        return HubDetailsAdapter { vehicle -> view.reserveActions.onNext(vehicle) }
    }
}

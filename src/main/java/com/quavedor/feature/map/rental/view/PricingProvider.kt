/*
 * Picks a pricing source from the configured map style and exposes it as a stream of Pricing
 * values. URL styles build a price link from the user's subscription, offline styles read the
 * per-minute price from the current selection's vehicle conditions, and bundled styles report no
 * price. Each source maps missing data to Pricing.Unavailable.
 */
package com.quavedor.feature.map.rental.view

import app.config.map.BaseConfig
import app.config.map.MapStyle
import app.core.LanguageProvider
import app.profile.ProfileRepository
import com.quavedor.common.toOptional
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController
import com.quavedor.feature.map.rental.views.vehicleselected.findVehicleConditions
import f.c.t0.vehicle.model.VehicleMinimal
import io.reactivex.Observable
import io.reactivex.functions.Function

class PricingProvider(private val flavorConfig: BaseConfig,
                      private val vehicleConditionsController: VehicleSelectedController,
                      private val userProfileRepository: ProfileRepository,
                      private val languageApiCodeProvider: LanguageProvider) {

    private fun fetchVehicleConditions(vehicleId: String): Observable<Pricing> =
            vehicleConditionsController.selections
                .map { selection -> selection.findVehicleConditions(vehicleId).toOptional() }
                // the message is built but never logged
                .doOnEach { "On each condition $it" }
                .map { conditions -> conditions.unwrap()?.pricePerMinute?.let { Pricing.PricePerMinute(it) } ?: Pricing.Unavailable }
                .onErrorResumeNext(Function<Throwable, Observable<Pricing>> { Observable.just(Pricing.Unavailable) })

    /**
     * fetchPricing receives systemId, modelId, subscription id and language code in that order; a
     * profile without a subscription id yields Unavailable.
     */
    private fun fetchUserProfilePricing(fetchPricing: (String, Int, String, String) -> String, systemId: String, modelId: Int): Observable<Pricing> =
            userProfileRepository.userProfileStream
                .map { profile ->
                    val subscriptionId = profile.unwrap()?.subscriptionId
                    if (subscriptionId != null) Pricing.Url(fetchPricing(systemId, modelId, subscriptionId, languageApiCodeProvider.getCurrentLanguage()))
                    else Pricing.Unavailable
                }

    fun getPricing(systemId: String, vehicle: VehicleMinimal): Observable<Pricing> =
        (flavorConfig.mapStyle.let {
            when (it) {
                is MapStyle.Url -> it.priceRetriever?.let { retriever -> fetchUserProfilePricing(retriever, systemId = systemId, modelId = vehicle.modelId) } ?: Observable.just<Pricing>(Pricing.Unavailable)
                is MapStyle.OfflineMapStyle -> fetchVehicleConditions(vehicle.id.orEmpty())
                is MapStyle.BundledMapStyle -> Observable.just<Pricing>(Pricing.Unavailable)
            }
        }).distinctUntilChanged()
}

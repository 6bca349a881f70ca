/*
 * Derives which customer service numbers to offer from rental system data and publishes them as a
 * CustomerServiceData stream. The user's rental system is selected if there is one, otherwise the
 * first known system. If the selected system has a phone, that number alone is used; otherwise
 * every system with a phone is considered. Numbers are formatted in international form, and list
 * entries carry names localized to the app language. Subscribers share one upstream subscription,
 * equal consecutive values are dropped, and a late subscriber gets the last value.
 */
package com.quavedor.feature.customerservice

import app.core.LanguageProvider
import com.quavedor.common.Optional
import com.quavedor.common.PhoneNumberFormatter
import com.quavedor.common.toOptional
import app.rental.config.RentalSystem
import app.di.location.RentalSystemStore
import io.reactivex.Observable

class CustomerServiceSelector(private val systemsController: RentalSystemStore,
                              private val phoneNumberFormatter: PhoneNumberFormatter,
                              private val appLanguageApiCodeProvider: LanguageProvider
) {

    /**
     * Returns null when the system has no phone; callers apply !! only to systems whose phone was
     * checked first.
     */
    private fun formatPhoneNumber(rentalSystem: RentalSystem): String? {
        val rentalSystemPhoneNumber = rentalSystem.phone
        return rentalSystemPhoneNumber?.let { phoneNumber ->
            phoneNumberFormatter.formatInternational(phoneNumber)
        }
    }

    private fun createServicePhoneNumber(it: RentalSystem): ServicePhoneNumber {
        return ServicePhoneNumber(
            serviceName = it.getLocalizedName(appLanguageApiCodeProvider.getCurrentLanguage()).orEmpty(),
            formattedPhoneNumber = formatPhoneNumber(it)!!
        )
    }

    private fun loadCustomerServicesBasedOnRentalSystems(): Observable<CustomerServiceData> {
        return systemsController.systems.map { systems ->
            val availableSystems = systems.filter { it.phone != null }
            val phoneNumbers = availableSystems.mapNotNull { it.phone }

            // Systems sharing one phone number count as a single customer service
            val uniqueCustomerServiceCount = phoneNumbers.toSet().size

            // Example: systems with phones A, A and B give a count of 2 and a list of three
            // entries, one per system, so A appears twice. Systems with phones A and A alone give
            // SingleCustomerService for A.
            when {
                uniqueCustomerServiceCount == 0 -> CustomerServiceData.NoCustomerService
                uniqueCustomerServiceCount == 1 -> CustomerServiceData.SingleCustomerService(formattedPhoneNumber = formatPhoneNumber(availableSystems.first())!!)
                else -> CustomerServiceData.CustomerServicesList(availableSystems.map {
                    createServicePhoneNumber(
                        it
                    )
                })
            }
        }
    }

    private fun loadCustomerServices(rentalSystem: RentalSystem?): Observable<CustomerServiceData> {
        // A missing selection, or a selection without a phone, falls back to all systems.
        return if (rentalSystem?.phone == null) {
            loadCustomerServicesBasedOnRentalSystems()
        } else {
            Observable.just(CustomerServiceData.SingleCustomerService(formattedPhoneNumber = formatPhoneNumber(rentalSystem)!!))
        }
    }

    // Without an active rental system, the first known system is used instead
    val customerServices: Observable<CustomerServiceData> =
        systemsController.userRentalSystem
            .switchMap {
                // Some is passed on unchanged. None becomes the first system in the list, or stays
                // None when the list is empty; the fallback to all systems then yields
                // NoCustomerService.
                when (it) {
                    is Optional.Some -> Observable.just(it)
                    Optional.None -> systemsController.systems.map { systems -> systems.firstOrNull().toOptional() }
                }
            }
            .switchMap { selectedRentalSystem -> loadCustomerServices(selectedRentalSystem.unwrap()) }
            .distinctUntilChanged()
            .replay(1)
            .refCount()
}

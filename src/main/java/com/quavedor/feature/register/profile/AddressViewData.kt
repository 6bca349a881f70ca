/*
 * Holds the address form fields and converts them into a profile address update. postCodeAddress
 * becomes addressZip, and each other field is copied to its matching address property.
 */
package com.quavedor.feature.register.profile

import com.quavedor.data.profile.model.ProfileUpdate

data class AddressViewData(
    val streetAddress: String,
    val postCodeAddress: String,
    val city: String,
    val state: String,
    val countryCode: String
) {
    companion object {
        fun toAddressUpdate(addressData: AddressViewData): ProfileUpdate.AddressUpdate =
            addressData.run {
            ProfileUpdate.AddressUpdate(
                addressStreet = streetAddress,
                addressCity = city,
                addressZip = postCodeAddress,
                addressState = state,
                addressCountryCode = countryCode
            )
        }
    }
}

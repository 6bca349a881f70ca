/*
 * Holds the user profile that the app hands to each tracker type's UserAttributesTransformer. Only
 * email and address are non-null. The nested Address has all-nullable fields and a toString
 * listing all five.
 */
package analytics.tracking

import org.threeten.bp.LocalDate

data class AnalyticsUser constructor(
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val email: String,
        val phone: String?,
        val birthDate: LocalDate?,
        val gender: String?,
        val homeSystemId: String?,
        val activationState: String?,
        val referralCode: String?,
        val address: Address,
        val creditCardExpired: Boolean?
) {
    data class Address (
            val street: String?,
            val city: String?,
            val zip: String?,
            val state: String?,
            val countryCode: String?
    ) {
        override fun toString(): String {
            return "Address(street=$street, city=$city, zip=$zip, state=$state, countryCode=$countryCode)"
        }
    }
}

/*
 * Defines the partial profile updates that can be sent, one variant per group of fields. The
 * fields are private and have no accessors, so each variant is only a payload to serialize, not
 * something to read back.
 */
package com.quavedor.data.profile.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

sealed class ProfileUpdate {
    /**
     * All five address parts travel together in one update.
     */
    data class AddressUpdate(
        private val addressStreet: String,
        private val addressCity: String,
        private val addressZip: String,
        private val addressState: String,
        private val addressCountryCode: String,
    ) : ProfileUpdate()

    /**
     * Serialized under the key "birthdate" rather than the property name.
     */
    data class BirthDateUpdate(
        @SerializedName("birthdate") private val birthDate: LocalDate,
    ) : ProfileUpdate()

    data class LanguageUpdate(private val language: String) : ProfileUpdate()

    data class NameUpdate(
        private val firstName: String,
        private val middleName: String,
        private val lastName: String,
    ) : ProfileUpdate()
}

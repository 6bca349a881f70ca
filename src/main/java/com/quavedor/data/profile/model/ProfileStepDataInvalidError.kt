/*
 * Holds the per-field validation errors for a profile step, each field a nullable list that stays
 * null when the key is absent. Most fields decode into small enums, and birthDate keeps the raw
 * strings. Age goes through a custom TypeAdapter, attached by @JsonAdapter on AgeError, which
 * turns "must_be_greater_than_or_equal_to(N)" into a minimum age and any other string into
 * UnknownAgeError.
 */
package com.quavedor.data.profile.model

import androidx.annotation.Keep
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class ProfileStepDataInvalidError(
    var firstName: List<FieldErrorCode>? = null,
    var lastName: List<FieldErrorCode>? = null,
    @SerializedName("birthdate") var birthDate: List<String>? = null,
    var age: List<AgeError>? = null,

    var addressStreet: List<FieldErrorCode>? = null,
    var addressCity: List<FieldErrorCode>? = null,
    var addressZip: List<FieldErrorCode>? = null,
    var addressState: List<FieldErrorCode>? = null,
    var addressCountryCode: List<CountryCodeError>? = null
) {
    enum class FieldErrorCode {
        @SerializedName("cannot_be_blank") CANNOT_BE_BLANK,
        @SerializedName("is_invalid") IS_INVALID,
    }

    @Keep
    private class AgeErrorAdapter: TypeAdapter<AgeError>() {
        private val prefix = "must_be_greater_than_or_equal_to"
        private val ageErrorMatchRegex = prefix.let {
            /**
             * The regex is `(?<=prefix\\()(.*)(?=\\))` with `prefix` substituted with the string above.
             *
             * Breakdown of the regex:
             *
             * - `(?<=prefix\\()` - The value is preceded by `prefix(`
             * - `(.*)` - The value itself
             * - `(?=\\))` - The value is followed by `)`
             *
             * If the input is `must_be_greater_than_or_equal_to(item)`, the matched value is `item`.
             */
            "(?<=$it\\()(.*)(?=\\))".toRegex()
        }

        /**
         * Example: "must_be_greater_than_or_equal_to(18)" yields MustBeGreaterThanOrEqual(18). A
         * non-numeric value such as "(x)", or a string without the prefix, falls through to
         * UnknownAgeError.
         */
        override fun read(reader: JsonReader?): AgeError? {
            val integer = reader?.nextString()
                ?.let { ageErrorMatchRegex.find(it)?.value?.toIntOrNull() }

            return integer?.let(AgeError::MustBeGreaterThanOrEqual) ?: AgeError.UnknownAgeError
        }

        /**
         * Output mirrors read: a minimum of 18 becomes "must_be_greater_than_or_equal_to(18)".
         * "unknown" has no match, so it reads back as UnknownAgeError.
         */
        override fun write(out: JsonWriter, value: AgeError) {
            val serializedValue = when (value) {
                is AgeError.MustBeGreaterThanOrEqual -> "$prefix(${value.min})"
                AgeError.UnknownAgeError -> "unknown"
            }

            out.value(serializedValue)
        }
    }

    /**
     * nullSafe = false hands JSON nulls to the adapter itself instead of Gson wrapping it to
     * return null.
     */
    @JsonAdapter(AgeErrorAdapter::class, nullSafe = false)
    sealed class AgeError {
        data class MustBeGreaterThanOrEqual(val min: Int) : AgeError()

        object UnknownAgeError : AgeError()
    }

    enum class CountryCodeError {
        @SerializedName("is_not_included_in_the_list") UNKNOWN_CODE,
        /**
         * Reading accepts either the uppercase or lowercase spelling, and writing uses the
         * uppercase one.
         */
        @SerializedName(value = "CANNOT_BE_BLANK", alternate = ["cannot_be_blank"]) CANNOT_BE_BLANK
    }
}

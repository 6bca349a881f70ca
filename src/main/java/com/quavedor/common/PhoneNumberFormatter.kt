package com.quavedor.common

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Writes phone numbers in the international form; a number that can't be parsed is kept as given.
 */
class PhoneNumberFormatter(context: Context) {
    private val phoneNumberUtil by lazy { PhoneNumberUtil.createInstance(context) }

    fun formatInternational(number: String, countryIsoCode: String? = null): String = try {
        phoneNumberUtil.format(phoneNumberUtil.parse(number, countryIsoCode), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: NumberParseException) {
        number
    }
}

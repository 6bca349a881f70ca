package com.quavedor.common

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Writes phone numbers in the international form; a number that can't be parsed is kept as given.
 */
class PhoneNumberFormatter(@Suppress("UNUSED_PARAMETER") context: Context) {
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    fun formatInternational(number: String, countryIsoCode: String? = null): String = try {
        phoneNumberUtil.format(phoneNumberUtil.parse(number, countryIsoCode), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: NumberParseException) {
        number
    }
}

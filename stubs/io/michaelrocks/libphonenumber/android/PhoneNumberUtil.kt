// Stand-in for libphonenumber-android's PhoneNumberUtil (no version served here). It hands on to
// the served com.googlecode.libphonenumber, which has the same metadata and parser; only the
// members the app calls.
package io.michaelrocks.libphonenumber.android

import android.content.Context
import com.google.i18n.phonenumbers.Phonenumber

class PhoneNumberUtil private constructor(
    private val util: com.google.i18n.phonenumbers.PhoneNumberUtil
) {
    /** Parses [numberToParse]; a null [defaultRegion] takes only numbers with a leading '+'. */
    @Throws(NumberParseException::class)
    fun parse(numberToParse: CharSequence, defaultRegion: String?): Phonenumber.PhoneNumber = try {
        util.parse(numberToParse, defaultRegion)
    } catch (e: com.google.i18n.phonenumbers.NumberParseException) {
        throw NumberParseException(e.errorType.name, e.message)
    }

    companion object {
        @JvmStatic
        fun createInstance(context: Context): PhoneNumberUtil =
            PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance())
    }
}

class NumberParseException(val errorType: String, message: String?) : Exception(message)

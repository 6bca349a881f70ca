/*
 * Extends CountryCodePicker so that, on creation, its dialog and content text take the theme's
 * textColorPrimary. It also saves the selected country name code in a Bundle next to the
 * superclass state and restores both from that Bundle.
 */
package com.quavedor.common.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.os.bundleOf
import com.hbb20.CountryCodePicker
import com.quavedor.common.getThemeColor

/**
 * Simple wrapper around a [CountryCodePicker] that tints the text view text with the
 * current theme android:textColorPrimary attribute.
 */
class FixedCountryCodePicker(context: Context, attrs: AttributeSet) :
    CountryCodePicker(context, attrs) {

    init {
        applyTextColor()
    }

    private fun applyTextColor() = with(context) {
        val primaryColor = getThemeColor(android.R.attr.textColorPrimary)
        dialogTextColor = primaryColor
        contentColor = primaryColor
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // The country is set first, and the nested superclass state is then handed back
            // unchanged.
            setCountryForNameCode(state.getString("key:country_name_code"))
            super.onRestoreInstanceState(state.getParcelable("key:super_state"))
        } else {
            // A state that is not a Bundle was not produced by onSaveInstanceState below, so it
            // passes straight to the superclass.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return bundleOf(
            "key:country_name_code" to selectedCountryNameCode,
            "key:super_state" to super.onSaveInstanceState()
        )
    }
}

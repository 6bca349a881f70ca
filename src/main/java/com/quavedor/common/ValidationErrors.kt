package com.quavedor.common

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.quavedor.data.profile.model.ProfileStepDataInvalidError
import space.electra.R

/** Shows the error of the field named by [attributeRes] on [layout], or clears it when there is none. */
fun ProfileStepDataInvalidError.FieldErrorCode?.setValidationError(layout: TextInputLayout, @StringRes attributeRes: Int) {
    layout.error = when (this) {
        null -> null
        ProfileStepDataInvalidError.FieldErrorCode.CANNOT_BE_BLANK -> layout.context.getStringFormatted(R.string.validation_error___format, attributeRes, R.string.validation_error__blank)
        ProfileStepDataInvalidError.FieldErrorCode.IS_INVALID -> layout.context.getStringFormatted(R.string.validation_error___format, attributeRes, R.string.validation_error__invalid)
    }
}

fun ProfileStepDataInvalidError.CountryCodeError.showValidationErrorToast(context: Context) {
    Toast.makeText(context, R.string.address_country_invalid, Toast.LENGTH_LONG).show()
}


/** The function form of [setValidationError] (the settings' edit forms call it so). */
@JvmName("setFieldValidationError")
fun setValidationError(error: ProfileStepDataInvalidError.FieldErrorCode?, layout: TextInputLayout, @StringRes attributeRes: Int) =
    error.setValidationError(layout, attributeRes)

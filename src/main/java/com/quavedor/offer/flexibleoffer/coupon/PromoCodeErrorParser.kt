/*
 * Turns an API validation error for a coupon code into a snackbar error the UI can show. It parses
 * the error details into a list of validation codes and recognizes only "is_invalid". Every other
 * error, and any validation error without that code, returns null, which leaves the error
 * unhandled by this parser.
 */
package com.quavedor.offer.flexibleoffer.coupon

import app.errors.ApiErrorParser
import com.quavedor.common.MessageConstructable
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.UiError
import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.offer.OfferResources
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

internal class PromoCodeErrorParser(private val gson: Gson) : ApiErrorParser<UiConvertibleThrowable> {

    override fun parse(apiError: QuavedorApiError): UiConvertibleThrowable? = when (apiError) {
        is QuavedorApiError.ValidationError -> {
            // The details are parsed with a TypeToken, so Gson keeps the generic
            // List<ValidationCode> type of the code field.
            val validationError = gson.fromJson<CouponValidationError>(apiError.details, ValidationErrorTypeToken().type)

            // For example, details of {"code":["is_invalid"]} produce the snackbar. A missing code
            // list makes the comparison null, which is not true, so it falls to the null branch.
            if (validationError.code?.contains(ValidationCode.IS_INVALID) == true) {
                UiConvertibleThrowable(
                    apiError,
                    UiError.SnackbarError(
                        MessageConstructable.ResWithResArgs(
                            OfferResources.validation_error___format,
                            OfferResources.attributes__coupon__code,
                            OfferResources.validation_error__invalid
                        )
                    )
                )
            } else {
                null
            }
        }
        else -> null
    }

    private class ValidationErrorTypeToken : TypeToken<CouponValidationError>()

    private data class CouponValidationError(
        val code: List<ValidationCode>?
    )

    private enum class ValidationCode {
        /**
         * The JSON string "is_invalid" maps to this constant.
         */
        @SerializedName("is_invalid")
        IS_INVALID
    }
}

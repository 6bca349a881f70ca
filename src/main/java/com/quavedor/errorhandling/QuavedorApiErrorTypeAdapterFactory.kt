/*
 * Builds one runtime factory keyed on the "error" field, registers a label for each of the ten
 * concrete QuavedorApiError subtypes, and passes every create call to it. A Gson built with this
 * factory can therefore read the abstract QuavedorApiError type that
 * ErrorMappingCallAdapterFactory asks for.
 */
package com.quavedor.errorhandling

import com.quavedor.common.gson.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Lets Gson choose the QuavedorApiError subtype from the "error" field of the JSON body. If
 * parsing throws, ErrorMappingCallAdapterFactory keeps the original HttpException.
 */
class QuavedorApiErrorTypeAdapterFactory : TypeAdapterFactory {

    /**
     * The labels are registered once, when the factory is built; a new QuavedorApiError subtype
     * can only be decoded after its label is added here.
     */
    private val runtimeFactory: RuntimeTypeAdapterFactory<QuavedorApiError> =
        RuntimeTypeAdapterFactory.ofFieldName(
            QuavedorApiError::class.java,
            "error"
        ).apply {
            registerSubtypeWithLabel(
                QuavedorApiError.InvalidAction::class.java,
                "invalid_action"
            )
            registerSubtypeWithLabel(
                QuavedorApiError.NotFound::class.java,
                "not_found"
            )
            registerSubtypeWithLabel(
                QuavedorApiError.PolicyError::class.java,
                "policy_error"
            )
            // ValidationError itself is not registered, only its two concrete subtypes, each under
            // its own label.
            registerSubtypeWithLabel(
                QuavedorApiError.ValidationError.DataInvalid::class.java,
                "data_invalid"
            )
            // The wire label differs from the class name; only the label string has to match the
            // body's "error" value.
            registerSubtypeWithLabel(
                QuavedorApiError.ValidationError.RegistrationStepDataInvalid::class.java,
                "steps_data_invalid"
            )
            registerSubtypeWithLabel(
                QuavedorApiError.TelematicsError::class.java,
                "telematics_error"
            )
            registerSubtypeWithLabel(
                QuavedorApiError.PaymentError::class.java,
                "payment_error"
            )
            registerSubtypeWithLabel(
                QuavedorApiError.PaymentMethodError::class.java,
                "payment_method_error"
            )
            registerSubtypeWithLabel(
                QuavedorApiError.ForbiddenError::class.java,
                "forbidden"
            )
            registerSubtypeWithLabel(
                QuavedorApiError.OngoingAuthenticationError::class.java,
                "ongoing_authentication_error"
            )
        }

    /**
     * Both nullable arguments are forwarded unchanged, and every type Gson asks about reaches the
     * runtime factory, not only QuavedorApiError.
     */
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        return runtimeFactory.create(gson, type)
    }

}

/*
 * Gson model that reads the nullable client_secret field from a JSON response.
 */
package app.factory

import com.google.gson.annotations.SerializedName

data class PaymentMethodIntentSecret(@SerializedName("client_secret") val clientSecret: String?)

// Part of the card SDK's billing stand-in (see Stripe.kt): builds the SDK's own model objects
// with the SDK's own JSON parsers, from what the stand-in's calls were given.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.parsers.PaymentIntentJsonParser;
import com.stripe.android.model.parsers.PaymentMethodJsonParser;
import com.stripe.android.model.parsers.SetupIntentJsonParser;
import org.json.JSONException;
import org.json.JSONObject;

final class StandInModels {
  private StandInModels() {}

  static PaymentIntent paymentIntent(String json) throws JSONException {
    return new PaymentIntentJsonParser().parse(new JSONObject(json));
  }

  static SetupIntent setupIntent(String json) throws JSONException {
    return new SetupIntentJsonParser().parse(new JSONObject(json));
  }

  static PaymentIntentResult paymentResult(String json, int outcome, String failureMessage) throws JSONException {
    return new PaymentIntentResult(paymentIntent(json), outcome, failureMessage);
  }

  static SetupIntentResult setupResult(String json, int outcome, String failureMessage) throws JSONException {
    return new SetupIntentResult(setupIntent(json), outcome, failureMessage);
  }

  static PaymentMethod paymentMethod(String json) throws JSONException {
    return new PaymentMethodJsonParser().parse(new JSONObject(json));
  }
}

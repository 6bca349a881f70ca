/*
 * Member-injects PaymentActivity, with a nested factory that creates an injector for each
 * activity.
 */
package com.quavedor.feature.payment;

import dagger.android.AndroidInjector;

public interface PaymentActivitySubcomponent extends AndroidInjector<PaymentActivity> {

	interface PaymentActivitySubcomponentBuilder extends AndroidInjector.Factory<PaymentActivity> {

	}
}

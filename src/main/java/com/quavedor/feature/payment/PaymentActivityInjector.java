/*
 * Writes the given SessionRouter into the activity's sessionVerifier field.
 */
package com.quavedor.feature.payment;

import com.quavedor.common.SessionRouter;

public final class PaymentActivityInjector {

	public static void injectHelper(PaymentActivity injectee, SessionRouter sessionVerifier) {
		injectee.sessionVerifier = sessionVerifier;
	}
}

/*
 * Fills three fields of a PaymentMethodView. injectViewModel sets the id formatter,
 * injectFormatter sets the image resolver, and injectPresenter sets a lazily created presenter.
 */
package com.quavedor.feature.payment;

import app.factory.PaymentMethodFormatters;
import app.factory.PaymentMethodImageResolver;

public final class PaymentMethodViewInjector {

	public static void injectViewModel(PaymentMethodView injectee, PaymentMethodFormatters paymentMethodsIdFormatter) {
		injectee.paymentMethodsIdFormatter = paymentMethodsIdFormatter;
	}

	public static void injectFormatter(PaymentMethodView injectee, PaymentMethodImageResolver paymentMethodsImageProvider) {
		injectee.paymentMethodsImageProvider = paymentMethodsImageProvider;
	}

	/**
	 * Because the presenter is a dagger.Lazy, it is built only on first get(), and later calls
	 * return that same instance.
	 */
	public static void injectPresenter(PaymentMethodView injectee, dagger.Lazy<PaymentPresenter> presenter) {
		injectee.presenter = presenter;
	}
}

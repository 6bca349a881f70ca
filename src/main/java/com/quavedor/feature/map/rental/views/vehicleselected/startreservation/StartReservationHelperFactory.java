/*
 * Builds a ReserveButtonDialogContentProvider from an Android Context. get() resolves the stored
 * context provider on each call and hands the result to newInstance, so every call yields a new
 * helper instance.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartReservationHelperFactory implements Factory<ReserveButtonDialogContentProvider> {

	private final Provider<Context> contextProvider;

	public StartReservationHelperFactory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static StartReservationHelperFactory create(Provider<Context> contextProvider) {
		return new StartReservationHelperFactory(contextProvider);
	}

	public static ReserveButtonDialogContentProvider newInstance(Context context) {
		return new ReserveButtonDialogContentProvider(context);
	}

	@Override
	public ReserveButtonDialogContentProvider get() {
		// The Context is looked up again on every call, so each helper gets whatever the provider
		// returns at that moment.
		return newInstance(contextProvider.get());
	}
}

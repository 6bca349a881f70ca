/*
 * Supplies CurrentFirebaseTokenProvider instances through a single, shared factory. The factory
 * has no dependencies, so it needs no providers.
 */
package com.quavedor.feature.notifications;

import dagger.internal.Factory;

public final class NotificationsFactory implements Factory<CurrentFirebaseTokenProvider> {

	/**
	 * The holder class is initialised only on the first getInstance() call, and Java class
	 * initialisation makes that single creation thread-safe.
	 */
	private static final class NotificationsFactoryHolder {

		private static final NotificationsFactory INSTANCE = new NotificationsFactory();
	}

	public static NotificationsFactory getInstance() {
		return NotificationsFactoryHolder.INSTANCE;
	}

	public static CurrentFirebaseTokenProvider newInstance() {
		return new CurrentFirebaseTokenProvider();
	}

	@Override
	public CurrentFirebaseTokenProvider get() {
		// Only the factory is shared; every get() returns a new CurrentFirebaseTokenProvider.
		return newInstance();
	}
}

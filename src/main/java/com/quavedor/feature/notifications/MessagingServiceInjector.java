/*
 * Sets the analytics field and the token sync controller field on the messaging service. Each
 * assignment is separate, so both calls are needed for a fully injected service.
 */
package com.quavedor.feature.notifications;

import analytics.tracking.Analytics;

public final class MessagingServiceInjector {
	public static void injectNotificationManager(QuavedorMessagingService injectee, Analytics analytics) {
		injectee.analytics = analytics;
	}

	/**
	 * The controller passed here is the kind that MessageHandlerFactory builds.
	 */
	public static void injectMessageHandler(QuavedorMessagingService injectee,
	                                        NotificationTokenSyncController notificationTokenSyncController) {
		injectee.notificationTokenSyncController = notificationTokenSyncController;
	}
}

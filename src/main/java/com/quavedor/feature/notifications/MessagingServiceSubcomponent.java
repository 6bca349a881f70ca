package com.quavedor.feature.notifications;

import dagger.android.AndroidInjector;

/**
 * Member-injects QuavedorMessagingService through inject(). The nested builder creates an
 * injector for each service instance.
 */
public interface MessagingServiceSubcomponent extends AndroidInjector<QuavedorMessagingService> {

	interface MessagingServiceSubcomponentBuilder extends AndroidInjector.Factory<QuavedorMessagingService> {

	}
}

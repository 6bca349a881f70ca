/*
 * Builds a NotificationTokenSyncController from the push token API, the push token sync
 * repository, the user session repository and a CurrentFirebaseTokenProvider. The constructor
 * stores the four providers, and get() resolves them in that order and passes them to newInstance.
 * The token provider needs no inputs and can come from NotificationsFactory, whose single factory
 * instance builds a new provider on each call. The controller built here is what
 * MessagingServiceInjector assigns to the messaging service.
 */
package com.quavedor.feature.notifications;

import app.pushtoken.api.PushTokenApi;
import app.pushtoken.api.PushTokenSyncRepository;
import com.quavedor.session.UserSessionStateRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageHandlerFactory implements Factory<NotificationTokenSyncController> {

	private final Provider<PushTokenApi> handlerProvider;
	private final Provider<PushTokenSyncRepository> repositoryProvider;
	private final Provider<UserSessionStateRepository> sessionProvider;
	/**
	 * Supplies the CurrentFirebaseTokenProvider. NotificationsFactory can act as this provider.
	 */
	private final Provider<CurrentFirebaseTokenProvider> managerProvider;

	public MessageHandlerFactory(Provider<PushTokenApi> handlerProvider,
	                             Provider<PushTokenSyncRepository> repositoryProvider,
	                             Provider<UserSessionStateRepository> sessionProvider,
	                             Provider<CurrentFirebaseTokenProvider> managerProvider) {
		this.handlerProvider = handlerProvider;
		this.repositoryProvider = repositoryProvider;
		this.sessionProvider = sessionProvider;
		this.managerProvider = managerProvider;
	}

	public static MessageHandlerFactory create(Provider<PushTokenApi> handlerProvider,
	                                           Provider<PushTokenSyncRepository> repositoryProvider,
	                                           Provider<UserSessionStateRepository> sessionProvider,
	                                           Provider<CurrentFirebaseTokenProvider> managerProvider) {
		return new MessageHandlerFactory(handlerProvider, repositoryProvider, sessionProvider, managerProvider);
	}

	public static NotificationTokenSyncController newInstance(PushTokenApi handler,
	                                                          PushTokenSyncRepository repository,
	                                                          UserSessionStateRepository session,
	                                                          CurrentFirebaseTokenProvider manager) {
		// The argument order must match the NotificationTokenSyncController constructor: API,
		// repository, session, token provider.
		return new NotificationTokenSyncController(handler, repository, session, manager);
	}

	@Override
	public NotificationTokenSyncController get() {
		// Each call builds a new controller from freshly resolved dependencies.
		return newInstance(handlerProvider.get(), repositoryProvider.get(), sessionProvider.get(), managerProvider.get());
	}
}

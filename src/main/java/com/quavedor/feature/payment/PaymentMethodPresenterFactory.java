/*
 * Builds a PaymentPresenter from a ProfileRepository. get() resolves the stored provider on each
 * call and passes the repository to newInstance, so every call yields a new presenter.
 */
package com.quavedor.feature.payment;

import app.profile.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentMethodPresenterFactory implements Factory<PaymentPresenter> {

	private final Provider<ProfileRepository> presenterProvider;

	public PaymentMethodPresenterFactory(Provider<ProfileRepository> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static PaymentMethodPresenterFactory create(Provider<ProfileRepository> presenterProvider) {
		return new PaymentMethodPresenterFactory(presenterProvider);
	}

	public static PaymentPresenter newInstance(ProfileRepository repository) {
		return new PaymentPresenter(repository);
	}

	@Override
	public PaymentPresenter get() {
		// The field named presenterProvider actually supplies the ProfileRepository, not a
		// presenter.
		return newInstance(presenterProvider.get());
	}
}

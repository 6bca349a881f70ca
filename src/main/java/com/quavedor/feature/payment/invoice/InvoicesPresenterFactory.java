/*
 * Builds an InvoicesPresenter from an InvoiceApi. get() resolves the stored provider on every call
 * and passes the API to newInstance.
 */
package com.quavedor.feature.payment.invoice;

import app.invoices.api.InvoiceApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvoicesPresenterFactory implements Factory<InvoicesPresenter> {

	private final Provider<InvoiceApi> repositoryProvider;

	public InvoicesPresenterFactory(Provider<InvoiceApi> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	public static InvoicesPresenterFactory create(Provider<InvoiceApi> repositoryProvider) {
		return new InvoicesPresenterFactory(repositoryProvider);
	}

	public static InvoicesPresenter newInstance(InvoiceApi repository) {
		return new InvoicesPresenter(repository);
	}

	@Override
	public InvoicesPresenter get() {
		// Each call returns a new presenter. When reached through the fragment's dagger.Lazy, only
		// the first call happens.
		return newInstance(repositoryProvider.get());
	}
}

/*
 * Gives the fragment a dagger.Lazy presenter, which is built when first requested.
 */
package com.quavedor.feature.payment.invoice;

public final class InvoicesFragmentInjector {

	public static void injectPresenter(InvoicesFragment injectee, dagger.Lazy<InvoicesPresenter> presenterProvider) {
		injectee.presenterProvider = presenterProvider;
	}
}

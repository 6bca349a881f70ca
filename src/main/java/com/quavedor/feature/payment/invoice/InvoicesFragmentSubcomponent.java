/*
 * Member-injects InvoicesFragment, with a nested factory that creates one injector per fragment
 * instance.
 */
package com.quavedor.feature.payment.invoice;

import dagger.android.AndroidInjector;

public interface InvoicesFragmentSubcomponent extends AndroidInjector<InvoicesFragment> {

	interface InvoicesFragmentSubcomponentBuilder extends AndroidInjector.Factory<InvoicesFragment> {

	}
}

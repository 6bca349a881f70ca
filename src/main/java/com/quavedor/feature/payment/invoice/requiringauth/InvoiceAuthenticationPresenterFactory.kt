package com.quavedor.feature.payment.invoice.requiringauth

import dagger.Module
import dagger.Provides

@Module
class InvoiceAuthenticationPresenterFactory {

    /**
     * The presenter works on the invoice the fragment was opened with.
     */
    @Provides
    fun createPresenter(
        fragment: InvoiceRequiringAuthenticationFragment,
        repository: InvoiceAuthenticateRepository
    ): InvoiceAuthenticationPresenter = InvoiceAuthenticationPresenter(fragment.invoice, repository)
}

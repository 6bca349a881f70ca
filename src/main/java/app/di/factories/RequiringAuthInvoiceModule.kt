/*
 * Builds the Retrofit client for invoice endpoints that need authentication; its return type is
 * inferred from create.
 */
package app.di.factories

import com.quavedor.feature.payment.invoice.requiringauth.InvoiceAuthenticateApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * 認証が必要な請求書のAPIクライアントを作成する
 */
@Module
class RequiringAuthInvoiceModule {

    @Provides
    fun provideRequiringAuthInvoiceApi(retrofit: Retrofit) = retrofit.create(InvoiceAuthenticateApi::class.java)
}

package app.di.factories

import app.configuration.ConfigurationApi
import app.invoices.api.InvoiceApi as InvoicesApi
import app.register.IdentityApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * 設定とインボイスと身分証の登録
 */
@Module
class DataModule {

    /**
     * [ConfigurationApi]
     */
    @Provides
    fun provideConfigurationApi(retrofit: Retrofit): ConfigurationApi =
        retrofit.create(ConfigurationApi::class.java)

    /**
     * [InvoicesApi]
     */
    @Provides
    fun provideInvoiceApi(retrofit: Retrofit): InvoicesApi =
        retrofit.create(InvoicesApi::class.java)

    /**
     * [IdentityApi]
     */
    @Provides
    fun provideIdentityApi(retrofit: Retrofit): IdentityApi =
        retrofit.create(IdentityApi::class.java)
}

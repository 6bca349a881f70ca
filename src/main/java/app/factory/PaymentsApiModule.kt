/*
 * Dagger module that creates the two payment Retrofit services from the shared Retrofit instance.
 * Each call to retrofit.create builds a new service proxy.
 */
package app.factory

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object PaymentsApiModule {

  @Provides
  fun createPaymentIntentApi(retrofit: Retrofit): PaymentIntentApi = retrofit.create(PaymentIntentApi::class.java)

  @Provides
  fun createPaymentMethodApi(retrofit: Retrofit): PaymentMethodUpdateApi = retrofit.create(PaymentMethodUpdateApi::class.java)

}

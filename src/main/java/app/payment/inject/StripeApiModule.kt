/*
 * Dagger module that creates the setup-intent Retrofit service from the shared Retrofit instance.
 */
package app.payment.inject

import app.injection.session.SetupIntentApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object StripeApiModule {

  @Provides
  fun createStripeApi(retrofit: Retrofit): SetupIntentApi = retrofit.create(SetupIntentApi::class.java)

}

/*
 * Turns one shared Retrofit instance into typed HTTP client interfaces for the app's account,
 * vehicle, notification and rental endpoints. Each provider calls Retrofit.create with an
 * interface class, so every client shares the base URL, converters and HTTP client configured on
 * the injected Retrofit. Rental requests take a different path: the generated RentalApi is never
 * exposed on its own but is wrapped, together with injected error parsers and a location header
 * formatter, in a RentalRepository. None of the providers carries a scope annotation, so Dagger
 * runs them again for each injection point that asks for the type.
 */
package app.di.factories

import app.auth.AuthApi as SessionApi
import app.di.settings.VehicleActionApi
import f.c.t0.provider.VehiclesApi
import app.incentives.IncentivesApi as IncentiveApi
import app.password.reset.PasswordResetApi
import app.password.update.PasswordUpdateApi as PasswordApi
import app.problemreport.ProblemReportApi
import app.profile.EmailConfirmationApi
import app.profile.EmailUpdateApi
import app.profile.ProfileApi
import app.pushtoken.api.PushTokenApi as PushNotificationTokenApi
import app.rental2.HubErrorMapper
import app.rental2.PauseRentalErrorParser
import app.rental2.RentalApi
import app.rental2.RentalErrorMapper
import app.rental2.RentalRepository
import app.rental2.ReserveErrorParser
import app.rental2.ResumeRentalErrorParser
import app.network.LocationHeaderFormatter
import com.quavedor.data.rentals.RentalsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The rental provider needs ReserveErrorParser, RentalErrorMapper, PauseRentalErrorParser,
 * ResumeRentalErrorParser, HubErrorMapper and LocationHeaderFormatter bindings in the graph, or
 * the component does not compile. Its parameter names do not match their types: the
 * RentalErrorMapper arrives as checkInErrorParser and the HubErrorMapper as checkoutErrorParser.
 * Both are then passed by name to the same-named RentalRepository parameters.
 */
@Module
class NetworkApiModule {

    /**
     * [EmailConfirmationApi]
     */
    @Provides
    fun provideEmailConfirmationApi(retrofit: Retrofit): EmailConfirmationApi =
        retrofit.create(EmailConfirmationApi::class.java)

    /**
     * [EmailUpdateApi]
     */
    @Provides
    fun provideEmailUpdateApi(retrofit: Retrofit): EmailUpdateApi =
        retrofit.create(EmailUpdateApi::class.java)

    /**
     * [IncentiveApi]
     */
    @Provides
    fun provideIncentiveApi(retrofit: Retrofit): IncentiveApi =
        retrofit.create(IncentiveApi::class.java)

    /**
     * [PasswordApi]
     */
    @Provides
    fun providePasswordApi(retrofit: Retrofit): PasswordApi =
        retrofit.create(PasswordApi::class.java)

    /**
     * [PasswordResetApi]
     */
    @Provides
    fun providePasswordResetApi(retrofit: Retrofit): PasswordResetApi =
        retrofit.create(PasswordResetApi::class.java)

    /**
     * [ProblemReportApi]
     */
    @Provides
    fun provideProblemReportApi(retrofit: Retrofit): ProblemReportApi =
        retrofit.create(ProblemReportApi::class.java)

    /**
     * [ProfileApi]
     */
    @Provides
    fun provideProfileApi(retrofit: Retrofit): ProfileApi =
        retrofit.create(ProfileApi::class.java)

    /**
     * [RentalApi]
     */
    @Provides
    fun provideRentalRepository(
        retrofit: Retrofit,
        reserveErrorParser: ReserveErrorParser,
        checkInErrorParser: RentalErrorMapper,
        pauseRentalErrorParser: PauseRentalErrorParser,
        resumeRentalErrorParser: ResumeRentalErrorParser,
        checkoutErrorParser: HubErrorMapper,
        geoLocationHeaderValueProvider: LocationHeaderFormatter
    ): RentalRepository = retrofit.create(RentalApi::class.java).let { api ->
        RentalRepository(
            rentalApi = api,
            reserveErrorParser = reserveErrorParser,
            checkInErrorParser = checkInErrorParser,
            pauseRentalErrorParser = pauseRentalErrorParser,
            resumeRentalErrorParser = resumeRentalErrorParser,
            checkoutErrorParser = checkoutErrorParser,
            geoLocationHeaderValueProvider = geoLocationHeaderValueProvider
        )
    }

    /**
     * [SessionApi]
     */
    @Provides
    fun provideAuthApi(retrofit: Retrofit): SessionApi =
        retrofit.create(SessionApi::class.java)

    /**
     * [VehicleActionApi]
     */
    @Provides
    fun provideVehicleActionApi(retrofit: Retrofit): VehicleActionApi =
        retrofit.create(VehicleActionApi::class.java)

    /**
     * [VehiclesApi]
     */
    @Provides
    fun provideVehiclesApi(
        retrofit: Retrofit
    ): VehiclesApi = retrofit.create(VehiclesApi::class.java)

    /**
     * プッシュ通知トークン登録API
     *
     * @param retrofit リトロフィット
     * @return [PushNotificationTokenApi]
     */
    @Provides
    fun providePushTokenApi(retrofit: Retrofit): PushNotificationTokenApi =
        retrofit.create(PushNotificationTokenApi::class.java)

    /**
     * [RentalsApi]
     */
    @Provides
    fun provideRentalsApi(retrofit: Retrofit): RentalsApi =
        retrofit.create(RentalsApi::class.java)
}

/*
 * Declares the singleton Dagger graph that combines CoreModule, NetworkModule and
 * RentalNoticeFacadeModule with objects the host app hands over when the graph is built. Callers
 * get a Factory from createFactory, call create once with the application, config, analytics
 * setup, Gson adapter factories, sign-out callback and providers, and then read the exposed
 * properties such as Retrofit, Gson, Analytics, TokenRepository and SignOutHandler. Bindings
 * marked @Singleton yield one shared instance for each built component.
 */
package app.core

import android.app.Application
import android.content.Context
import analytics.tracking.Analytics
import app.network.LocationHeaderFormatter
import app.network.LocationProvider
import app.network.UserAgentProvider
import com.quavedor.common.SessionStateProvider
import com.quavedor.session.TokenRepository
import com.quavedor.session.UserSessionStateRepository
import com.google.gson.Gson
import com.google.gson.TypeAdapterFactory
import dagger.BindsInstance
import dagger.Component
import com.f2prateek.rx.preferences2.RxSharedPreferences
import javax.inject.Singleton
import org.threeten.bp.Clock
import retrofit2.Retrofit

@Component(
    modules = [
        CoreModule::class,
        NetworkModule::class,
        RentalNoticeFacadeModule::class
    ]
)
@Singleton
interface CoreComponent {
    val sessionState: SessionStateProvider
    val clock: Clock
    val userSessionStateRepository: UserSessionStateRepository
    val analyticsTracker: LocationHeaderFormatter

    val retrofit: Retrofit

    val gson: Gson

    val authRetrofit: Retrofit

    val preferences: RxSharedPreferences

    val context: Context

    val analytics: Analytics

    val tokenRepository: TokenRepository

    val signOutHandler: SignOutHandler

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance app: Application,
            @BindsInstance coreConfig: CoreConfig,
            @BindsInstance analyticsSetup: AnalyticsSetup,
            @BindsInstance typeAdapterFactories: List<TypeAdapterFactory>,
            @BindsInstance signOutCallback: SignOutCallback,
            @BindsInstance userAgentProvider: UserAgentProvider,
            @BindsInstance locationProvider: LocationProvider,
            @BindsInstance clearOnSignOutRepositoryProvider: () -> List<Clearable>
        ): CoreComponent
    }

    companion object {
        /**
         * Starting point for building the graph: call create on this factory, passing every bound
         * instance.
         */
        fun createFactory(): Factory = DaggerCoreComponent
            .factory()
    }
}

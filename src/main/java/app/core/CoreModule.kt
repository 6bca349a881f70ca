/*
 * Supplies the basic Android and time objects, plus the Analytics instance, to the core graph.
 * Analytics and Clock are singletons. Context and Resources are built again for each request.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper
import analytics.tracking.Analytics
import com.quavedor.common.SessionStateProvider
import com.quavedor.session.UserSessionStateRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.threeten.bp.Clock

@Module
internal object CoreModule {
    @Provides
    fun createContext(app: Application): Context = ContextThemeWrapper(app, app.applicationInfo.theme)

    @Provides
    fun createResources(context: Context): Resources = context.resources

    @Provides
    @Singleton
    fun createClock(): Clock = Clock.systemDefaultZone()

    @Singleton
    @Provides
    fun createAnalytics(
        app: Application,
        appLanguageApiCodeProvider: LanguageProvider,
        analyticsSetup: AnalyticsSetup
    ): Analytics = Analytics(
        app = app,
        userAttributesTransformers = analyticsSetup.userAttributesAnalyticsTransformerProvider(appLanguageApiCodeProvider),
        analyticsEventOverwrites = analyticsSetup.analyticsEventOverwrite
    )

    @Provides
    fun provideSessionState(userSessionStateRepository: UserSessionStateRepository): SessionStateProvider = userSessionStateRepository
}

package com.quavedor.application

import android.content.Context
import android.location.Geocoder
import app.config.FlavorConfig
import app.config.map.BaseConfig
import app.config.map.DefaultConfig
import app.config.map.MapboxSetup
import app.config.map.dataFlavorConfig
import app.configuration.MinAppVersionFilter
import app.core.LanguageProvider
import app.di.location.RentalSystemStore
import app.injection.ActivityProvider
import app.profile.AppLanguageSync
import app.profile.ProfileRepository
import com.quavedor.application.appupdate.PlayStoreUpdateGate
import com.quavedor.common.model.SwitchTag
import com.quavedor.common.toOptional
import com.quavedor.feature.payment.PaymentNavigator
import com.quavedor.register.core.data.ResultSource
import com.quavedor.register.core.data.TokenHolder
import dagger.Module
import dagger.Provides
import qr.checkout.QrCheckoutHandler
import qr.vehicle.QrVehicleHandler

/**
 * App-level bindings of AppComponentImpl that no other module holds.
 */
@Module
class AppModule {

    @Provides
    fun provideBaseConfig(): BaseConfig = DefaultConfig

    @Provides
    fun provideFlavorConfig(baseConfig: BaseConfig): FlavorConfig = baseConfig.dataFlavorConfig()

    @Provides
    fun provideActivityProvider(app: App): ActivityProvider = app.activityProvider

    @Provides
    fun providePaymentConfig(): InvoiceHandler = PaymentNavigator

    @Provides
    fun provideGeocoder(context: Context): Geocoder = Geocoder(context)

    /**
     * The Play Store gate is the filter that ConfigurationRepository runs the server's minimum app
     * version through.
     */
    @Provides
    fun provideUpdateForcer(gate: PlayStoreUpdateGate): MinAppVersionFilter = gate

    /**
     * A registration starts in the rental system closest to the user, by its id.
     */
    @Provides
    @JvmName("provideClosedSystemsRegister")
    internal fun provideClosedSystemsRegister(store: RentalSystemStore): ResultSource = object : ResultSource {
        override val results = store.closestSystem.map { it.getOrNull()?.id.toOptional() }
    }

    @Provides
    fun provideUserLanguageCodeSource(languageProvider: LanguageProvider): TokenHolder = object : TokenHolder {
        override val token: String
            get() = languageProvider.getCurrentLanguage()
    }

    @Provides
    fun provideQrVehicleModule(): QrVehicleHandler? = QrVehicleHandler.create()

    @Provides
    fun provideQrCheckoutModule(): QrCheckoutHandler? = QrCheckoutHandler.create()

    @Provides
    fun provideMapboxSetup(baseConfig: BaseConfig): MapboxSetup = baseConfig.mapConfig

    @Provides
    fun provideProfileLanguageSynchronizer(
        profileRepository: ProfileRepository,
        languageProvider: LanguageProvider
    ): AppLanguageSync = AppLanguageSync(profileRepository, languageProvider)

    /**
     * The problem tags the report-a-problem screen offers, each with its label.
     */
    @Provides
    fun provideSwitchTags(baseConfig: BaseConfig): List<SwitchTag> =
        baseConfig.reportProblemTags.value.map { (tag, label) -> SwitchTag(tag, label) }
}

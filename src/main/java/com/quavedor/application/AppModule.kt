package com.quavedor.application

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import app.config.map.BaseConfig
import app.config.map.MapboxSetup
import app.configuration.MinAppVersionFilter
import app.di.location.RentalSystemStore
import app.core.LanguageProvider
import app.profile.AppLanguageSync
import app.profile.ProfileRepository
import com.quavedor.application.appupdate.PlayStoreUpdateGate
import com.quavedor.common.model.SwitchTag
import com.quavedor.common.toOptional
import com.quavedor.feature.payment.PaymentNavigator
import com.quavedor.register.core.data.ResultSource
import com.quavedor.register.core.data.TokenHolder
import qr.checkout.QrCheckoutHandler
import qr.vehicle.QrVehicleHandler

/**
 * The app component's own bindings (read by the factories beside it).
 */
class AppModule {
    fun provideGeocoder(context: Context): Geocoder = Geocoder(context)

    fun provideUpdateForcer(gate: PlayStoreUpdateGate): MinAppVersionFilter = gate

    /**
     * The language code the registration is created with.
     */
    fun provideUserLanguageCodeSource(languageProvider: LanguageProvider): TokenHolder = object : TokenHolder {
        override val token: String
            get() = languageProvider.getCurrentLanguage()
    }

    fun provideProfileLanguageSynchronizer(
        profileRepository: ProfileRepository,
        languageProvider: LanguageProvider
    ): AppLanguageSync = AppLanguageSync(profileRepository, languageProvider)

    fun provideQrVehicleModule(): QrVehicleHandler? = QrVehicleHandler.create()

    fun provideQrCheckoutModule(): QrCheckoutHandler? = QrCheckoutHandler.create()

    /**
     * The manifest's launcher screen, where a session router sends a signed-out user.
     */
    fun provideLaunchIntent(context: Context): Intent =
        requireNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))

    /** The problem report's tags, from the flavour's tag names and their labels. */
    fun provideSwitchTags(config: BaseConfig): List<SwitchTag> =
        config.reportProblemTags.value.map { (tag, label) -> SwitchTag(tag, label) }

    fun provideMapboxSetup(config: BaseConfig): MapboxSetup = config.mapConfig

    /** The rental system closest to the user, which a new registration names as its home system. */
    fun provideClosedSystemsRegister(store: RentalSystemStore): ResultSource = object : ResultSource {
        override val results = store.closestSystem.map { it.unwrap()?.id.toOptional() }
    }

    fun providePaymentConfig(): InvoiceHandler = PaymentNavigator
}

package com.quavedor.application

import androidx.lifecycle.ViewModelProvider
import app.core.CoreComponent
import app.di.DistanceUnitComponent
import app.profile.ProfileRepository
import com.quavedor.appreview.AppReviewEntryPoint
import com.quavedor.common.error.ErrorTrackerComponent
import dagger.android.AndroidInjector

/**
 * The app's component (implemented by AppComponentImpl): injects App, whose Android injector
 * serves the screens, and hands out what the screens reach through the Application.
 */
interface AppComponent : AndroidInjector<App> {
    fun getDistanceUnitComponent(): DistanceUnitComponent

    fun getProfileRepository(): ProfileRepository

    fun getViewModelFactory(): ViewModelProvider.Factory

    interface Factory {
        fun create(
            app: App,
            coreComponent: CoreComponent,
            distanceUnitComponent: DistanceUnitComponent,
            appReviewEntryPoint: AppReviewEntryPoint,
            errorTrackerComponent: ErrorTrackerComponent
        ): AppComponent
    }
}

package app.core

import dagger.Module
import dagger.Provides

@Module
internal object RentalNoticeFacadeModule {
    /**
     * RentalNoticeFacadeImpl has no scope, so each injection gets a new instance.
     */
    @Provides
    fun provideRentalNoticeFacade(rentalNoticeFacadeImpl: RentalNoticeFacadeImpl): RentalNoticeFacade = rentalNoticeFacadeImpl
}

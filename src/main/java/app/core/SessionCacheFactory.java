/*
 * Exposes a RentalNoticeFacadeImpl as its RentalNoticeFacade interface. get() takes the
 * implementation from its provider and passes it to provideSession, so callers get whatever
 * instance, and whatever caching, that provider gives.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SessionCacheFactory implements Factory<RentalNoticeFacade> {
  private final Provider<RentalNoticeFacadeImpl> rentalNoticeFacadeImplProvider;

  public SessionCacheFactory(Provider<RentalNoticeFacadeImpl> rentalNoticeFacadeImplProvider) {
    this.rentalNoticeFacadeImplProvider = rentalNoticeFacadeImplProvider;
  }

  @Override
  public RentalNoticeFacade get() {
    return provideSession(rentalNoticeFacadeImplProvider.get());
  }

  public static SessionCacheFactory create(Provider<RentalNoticeFacadeImpl> rentalNoticeFacadeImplProvider) {
    return new SessionCacheFactory(rentalNoticeFacadeImplProvider);
  }

  public static RentalNoticeFacade provideSession(RentalNoticeFacadeImpl rentalNoticeFacadeImpl) {
    // The module binds the implementation itself, so the argument is what gets returned.
    RentalNoticeFacadeModule.INSTANCE.provideRentalNoticeFacade(rentalNoticeFacadeImpl);
    // A null implementation from the provider fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(rentalNoticeFacadeImpl);
  }
}

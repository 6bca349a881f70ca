/*
 * Builds SystemsPresenter objects from two providers: create() only wraps the providers, and get()
 * resolves both and passes them through newInstance() to the constructor.
 */
package com.quavedor.feature.help.di;

import app.di.location.RentalSystemStore;
import com.quavedor.common.PhoneNumberFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelpPresenterFactory implements Factory<SystemsPresenter> {
  private final Provider<RentalSystemStore> repository;

  private final Provider<PhoneNumberFormatter> connectivityChecker;

  public HelpPresenterFactory(Provider<RentalSystemStore> repository,
      Provider<PhoneNumberFormatter> connectivityChecker) {
    this.repository = repository;
    this.connectivityChecker = connectivityChecker;
  }

  public static HelpPresenterFactory create(Provider<RentalSystemStore> repository,
      Provider<PhoneNumberFormatter> connectivityChecker) {
    return new HelpPresenterFactory(repository, connectivityChecker);
  }

  /**
   * Lets a caller that already holds both objects skip the providers; the arguments go unchanged,
   * in this order, to the constructor.
   */
  public static SystemsPresenter newInstance(RentalSystemStore repository,
      PhoneNumberFormatter connectivityChecker) {
    return new SystemsPresenter(repository, connectivityChecker);
  }

  @Override
  public SystemsPresenter get() {
    // The providers are resolved here, on every get(), not in the constructor, so no dependency is
    // made before a presenter is requested.
    return newInstance(repository.get(), connectivityChecker.get());
  }
}

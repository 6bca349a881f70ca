/*
 * Builds MotorVehicleReportPresenter instances for Dagger. get() pulls a RegistrationRepository
 * from the held provider and passes it to the static constructor helper, so each call creates a
 * new presenter.
 */
package com.quavedor.feature.register.motorvehiclereport;

import com.quavedor.register.core.data.RegistrationRepository;

public final class AccountSetupViewModel_Factory implements dagger.internal.Factory<MotorVehicleReportPresenter> {

  private final javax.inject.Provider<RegistrationRepository> repositoryProvider;

  public AccountSetupViewModel_Factory(javax.inject.Provider<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public MotorVehicleReportPresenter get() {
    // The repository is resolved at call time rather than at construction, so the provider decides
    // whether presenters share one instance.
    return newMotorVehicleReportPresenter(repositoryProvider.get());
  }

  public static AccountSetupViewModel_Factory create(javax.inject.Provider<RegistrationRepository> repositoryProvider) {
    return new AccountSetupViewModel_Factory(repositoryProvider);
  }

  public static MotorVehicleReportPresenter newMotorVehicleReportPresenter(RegistrationRepository repository) {
    return new MotorVehicleReportPresenter(repository);
  }
}

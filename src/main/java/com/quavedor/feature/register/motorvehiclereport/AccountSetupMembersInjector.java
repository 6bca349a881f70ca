/*
 * Stores a lazily resolved MotorVehicleReportPresenter into the fragment's presenter field during
 * member injection.
 */
package com.quavedor.feature.register.motorvehiclereport;

public final class AccountSetupMembersInjector {

  public static void injectViewModel(
      MotorVehicleReportFragment screen, dagger.Lazy<MotorVehicleReportPresenter> presenterLazy) {
    screen.presenter = presenterLazy;
  }
}

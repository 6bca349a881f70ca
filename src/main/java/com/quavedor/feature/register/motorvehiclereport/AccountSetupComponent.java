/*
 * Dagger Android injector for MotorVehicleReportFragment, with a nested Factory subtype for
 * creating it.
 */
package com.quavedor.feature.register.motorvehiclereport;

public interface AccountSetupComponent extends dagger.android.AndroidInjector<MotorVehicleReportFragment> {

  interface Builder extends dagger.android.AndroidInjector.Factory<MotorVehicleReportFragment> {}
}

/*
 * Creates a new RentalNoticeFacadeImpl with its no-argument constructor on every get(). Because it
 * needs no inputs, getInstance hands out one shared factory instance.
 */
package app.core;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsFactory implements Factory<RentalNoticeFacadeImpl> {
  @Override
  public RentalNoticeFacadeImpl get() {
    return createSettings();
  }

  public static SettingsFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RentalNoticeFacadeImpl createSettings() {
    return new RentalNoticeFacadeImpl();
  }

  private static final class InstanceHolder {
    private static final SettingsFactory INSTANCE = new SettingsFactory();
  }
}

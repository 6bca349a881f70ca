/*
 * Hands out VehicleActionErrorParser objects, which need no dependencies. A single shared factory
 * instance serves every request, while each get builds a new parser.
 */
package app.di.settings;

import dagger.internal.Factory;

public final class NoArgSettingsFactory implements Factory<VehicleActionErrorParser> {
  /**
   * The JVM initializes this holder on the first getInstance call, so the single factory is
   * created once, on first use, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final NoArgSettingsFactory INSTANCE = new NoArgSettingsFactory();
  }

  @Override
  public VehicleActionErrorParser get() {
    return newInstance();
  }

  public static NoArgSettingsFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleActionErrorParser newInstance() {
    return new VehicleActionErrorParser();
  }
}

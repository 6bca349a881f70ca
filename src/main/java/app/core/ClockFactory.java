/*
 * Supplies the Clock from CoreModule.createClock and throws NullPointerException if it is null.
 * With no inputs, one shared factory instance is handed out by getInstance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static ClockFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.createClock());
  }

  private static final class InstanceHolder {
    private static final ClockFactory INSTANCE = new ClockFactory();
  }
}

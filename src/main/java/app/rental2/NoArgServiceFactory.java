/*
 * Supplies PauseRentalErrorParser objects, which take no dependencies. One lazily created factory
 * instance is shared, but every get call returns a new parser.
 */
package app.rental2;

import dagger.internal.Factory;

public final class NoArgServiceFactory implements Factory<PauseRentalErrorParser> {
  /**
   * The holder class is initialized only when getInstance is first called, which creates the
   * singleton exactly once without locking.
   */
  private static final class InstanceHolder {
    private static final NoArgServiceFactory INSTANCE = new NoArgServiceFactory();
  }

  @Override
  public PauseRentalErrorParser get() {
    return newInstance();
  }

  public static NoArgServiceFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PauseRentalErrorParser newInstance() {
    return new PauseRentalErrorParser();
  }
}

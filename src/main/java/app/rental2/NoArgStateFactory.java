/*
 * Supplies ResumeRentalErrorParser objects, which need no constructor arguments. One factory
 * instance is shared through getInstance, and each get builds a new parser.
 */
package app.rental2;

import dagger.internal.Factory;

public final class NoArgStateFactory implements Factory<ResumeRentalErrorParser> {
  /**
   * The JVM initializes this nested class on first access, so INSTANCE is created once, lazily,
   * with no explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final NoArgStateFactory INSTANCE = new NoArgStateFactory();
  }

  @Override
  public ResumeRentalErrorParser get() {
    return newInstance();
  }

  public static NoArgStateFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ResumeRentalErrorParser newInstance() {
    return new ResumeRentalErrorParser();
  }
}

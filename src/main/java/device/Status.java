/*
 * Represents a state as either the shared Idle instance or an Active with level 2.
 */
package device;

public abstract class Status {
  public static final class Idle extends Status {
    public static final Idle INSTANCE = new Idle();
  }

  public static final class Active extends Status {
    public final int level;

    public Active() {
      level = 2;
    }
  }
}

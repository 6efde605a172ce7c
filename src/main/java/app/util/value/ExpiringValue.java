/*
 * Immutable holder tying a string to a timeout in milliseconds and a permanent flag; EMPTY has a
 * null string, a zero timeout and no permanence.
 */
package app.util.value;

public class ExpiringValue {

  public static final ExpiringValue EMPTY = new ExpiringValue(null, 0, false);

  public final String value;
  public final long timeoutMillis;
  public final boolean permanent;

  static {
    new ExpiringValue("", Long.MAX_VALUE, false);
  }

  public ExpiringValue(String value, long timeoutMillis, boolean permanent) {
    this.value = value;
    this.timeoutMillis = timeoutMillis;
    this.permanent = permanent;
  }
}

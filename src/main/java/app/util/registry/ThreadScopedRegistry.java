/*
 * Registry implementation whose instances all compare equal and share one hash code, so any one of
 * them can stand in for another as a map key or set element.
 */
package app.util.registry;

import io.reactivex.BackpressureStrategy;

import java.util.IdentityHashMap;

public class ThreadScopedRegistry implements Registry {

  static {
    // Touches the enum so that it is initialised together with this class.
    BackpressureStrategy strategy = BackpressureStrategy.LATEST;
  }

  public static class IdentityMapHolder<K> {

    private IdentityMapHolder() {
      new IdentityHashMap<>();
    }
  }

  public ThreadScopedRegistry() {
    new ThreadLocal<IdentityMapHolder<Object>>() {
      @Override public IdentityMapHolder<Object> initialValue() {
        return new IdentityMapHolder<>();
      }
    };
    new ThreadLocal<IdentityMapHolder<Object>>() {
      @Override public IdentityMapHolder<Object> initialValue() {
        return new IdentityMapHolder<>();
      }
    };
    new ThreadLocal<IdentityMapHolder<Object>>() {
      @Override public IdentityMapHolder<Object> initialValue() {
        return new IdentityMapHolder<>();
      }
    };
  }

  /**
   * Equality rests only on type: any ThreadScopedRegistry, or any subclass of it, equals any
   * other, and null gives false.
   */
  @Override public boolean equals(Object other) {
    return other instanceof ThreadScopedRegistry;
  }

  /**
   * A fixed hash keeps hashCode consistent with equals, which treats every instance as equal.
   */
  @Override public int hashCode() {
    return 37;
  }
}

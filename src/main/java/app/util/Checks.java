/*
 * Static helpers for null-safe equality, three-way comparison and argument checks, plus a
 * BiPredicate that applies the same equality.
 */
package app.util;

import io.reactivex.rxjava3.functions.BiPredicate;

public abstract class Checks {
  static final BiPredicate FALLBACK = new Checks.FallbackImpl();

  public static boolean valuesEqual(Object a, Object b) {
    // True when both are the same reference, including both null; otherwise a non-null a decides
    // through equals.
    return a == b || a != null && a.equals(b);
  }

  public static Object checkNotNull(Object reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    } else {
      return reference;
    }
  }

  public static int compareInts(int x, int y) {
    return x < y ? -1 : (x == y ? 0 : 1);
  }

  public static int checkPositive(int value, String varName) {
    if (value <= 0) {
      // For example, checkPositive(0, "count") throws "count > 0 required but it was 0".
      throw new IllegalArgumentException(varName + " > 0 required but it was " + value);
    } else {
      return value;
    }
  }

  public static int compareLongs(long x, long y) {
    return x < y ? -1 : (x == y ? 0 : 1);
  }

  static final class FallbackImpl implements BiPredicate {
    @Override
    public boolean test(Object a, Object b) {
      return valuesEqual(a, b);
    }
  }
}

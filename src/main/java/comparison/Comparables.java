package comparison;

import java.util.Comparator;

/**
 * 비교 가능한 객체를 비교하는 정적 메서드를 제공하는 `Comparables`입니다.
 *
 */
public abstract class Comparables extends ComparisonBase {
    public static int compareNatural(Comparable a, Comparable b) {
        return ComparisonFunctions.compareValues(a, b);
    }

    /**
     * Returns a raw Comparator, so callers get no compile-time element type checking.
     */
    public static Comparator naturalOrder() {
        return ComparisonFunctions.naturalComparator();
    }
}

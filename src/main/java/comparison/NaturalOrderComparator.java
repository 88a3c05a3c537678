/*
 * A stateless singleton Comparator that orders Comparable values in ascending order through
 * compareTo. Its reversed() returns the descending singleton.
 */
package comparison;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * `NaturalOrderComparator`은(는) 오름차순으로 객체를 비교하는 {@link Comparator}입니다.
 */
final class NaturalOrderComparator implements Comparator {
    public final static NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {
    }

    public int compareNatural(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public int compare(Object a, Object b) {
        // Casts both arguments first, so a non-Comparable object fails with a ClassCastException
        // before the null checks run.
        return compareNatural((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        return ReverseOrderComparator.INSTANCE;
    }
}

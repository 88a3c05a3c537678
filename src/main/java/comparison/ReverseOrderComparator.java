/*
 * A stateless singleton Comparator that orders values in descending order. reversed() returns the
 * ascending singleton, so reversing twice gives back this INSTANCE.
 */
package comparison;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * `ReverseOrderComparator`은(는) 내림차순으로 객체를 비교하는 {@link Comparator}입니다.
 */
final class ReverseOrderComparator implements Comparator {
    public final static ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    private ReverseOrderComparator() {
    }

    public int compareReverse(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping the operands flips the sign: for 1 and 2, 2.compareTo(1) is positive, so 1
        // sorts after 2.
        return b.compareTo(a);
    }

    @Override
    public int compare(Object a, Object b) {
        return compareReverse((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}

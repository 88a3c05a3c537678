package comparison;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Stand-in for the innermost part of Kotlin's kotlin.comparisons facade, which the tree's
 * comparison/* copies extend; the served facade class (ComparisonsKt) is final, so this part
 * hands each call on to it.
 */
abstract class ComparisonFunctions {

    static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    static Comparator naturalComparator() {
        return ComparisonsKt.naturalOrder();
    }
}

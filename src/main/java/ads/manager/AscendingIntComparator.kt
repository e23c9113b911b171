/*
 * Sorts priority keys ascending by Int value, so AdSlotManager's firstKey is the lowest.
 */
package ads.manager

import java.util.Comparator

class AscendingIntComparator<T> : Comparator<T> {

    override fun compare(lhs: T?, rhs: T?): Int {
        val lhsp = (lhs as Number).toInt();
        val rhsp = (rhs as Number).toInt();
        return compareValues(lhsp, rhsp);
    }
}

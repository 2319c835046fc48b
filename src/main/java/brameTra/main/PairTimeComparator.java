/*
 * Orders Pairs whose first element is a Long by that value, largest first, so later times sort
 * ahead of earlier ones.
 */
package brameTra.main;

import android.util.Pair;

import java.util.Comparator;

final class PairTimeComparator implements Comparator {
    final ConversationListFragment fragment;

    PairTimeComparator(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Pair con1 = (Pair) o1;
        Pair con2 = (Pair) o2;
        if (con1.first == con2.first || (con1.first != null && con1.first.equals(con2.first))) {
            return 0;
        }

        // Equal firsts, or two null firsts, already returned 0 above; a null on only one side
        // throws here when unboxed. For example, firsts 5 and 9 give 1, so 9 comes first.
        if (((Long) con2.first).longValue() > ((Long) con1.first).longValue())
            return 1;
        else
            return -1;
    }
}

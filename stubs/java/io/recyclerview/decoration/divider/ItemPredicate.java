// Stand-in for the divider decoration library behind io.recyclerview.decoration.divider (not on
// Maven Central). Written from the callers.
package io.recyclerview.decoration.divider;

/**
 * Tells SeparatorDecoration which adapter positions get a divider line under them.
 */
public interface ItemPredicate {

    /** True when the item at this adapter position gets a divider under it. */
    boolean test(int position);
}

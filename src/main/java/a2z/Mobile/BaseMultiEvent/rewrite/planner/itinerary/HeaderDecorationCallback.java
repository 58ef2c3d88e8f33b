/*
 * Supplies the separator decoration's per-row predicate for the itinerary list. It reads the
 * fragment's adapter field on each call, so it works only once that field has been assigned.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

final class HeaderDecorationCallback implements io.recyclerview.decoration.divider.ItemPredicate {

    private final ItineraryFragment fragment;

    private HeaderDecorationCallback(ItineraryFragment fragment) {
        this.fragment = fragment;
    }

    public static io.recyclerview.decoration.divider.ItemPredicate create(ItineraryFragment fragment) {
        return new HeaderDecorationCallback(fragment);
    }

    // True when the following row exists and has view type 0.
    @Override public boolean test(int position) {
        int itemType;
        // The bound check stops the last row from asking for a view type past the end. The last
        // row therefore always yields false.
        if (position + 1 < fragment.adapter.getItemCount()) {
            itemType = fragment.adapter.getItemViewType(position + 1);
            return itemType == 0;
        }
        return false;
    }
}

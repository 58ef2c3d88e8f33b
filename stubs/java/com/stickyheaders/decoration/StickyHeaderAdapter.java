// Stand-in for the sticky-header decoration library behind com.stickyheaders.decoration (not on
// Maven Central). Written from the callers.
package com.stickyheaders.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * What an adapter tells StickyHeaderDecoration: the group of each position and how to make and
 * fill that group's header view.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /** Items with the same id share one header; a new id starts a new group. */
    long getHeaderId(int position);

    /** Creates a header holder; a null holder means no header is drawn. */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /** Fills the header of the group that the item at position belongs to. */
    void onBindHeaderViewHolder(T holder, int position);
}

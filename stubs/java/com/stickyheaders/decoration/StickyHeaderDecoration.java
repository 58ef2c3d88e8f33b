// Stand-in for the sticky-header decoration library behind com.stickyheaders.decoration (not on
// Maven Central). Written from the callers.
package com.stickyheaders.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Item decoration for a vertical list that leaves room for and draws a header above the first
 * item of each group, and keeps the header of the topmost visible group pinned at the top.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /** Drops the built headers, so they are made and bound again from the adapter's data. */
    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            View header = getHeader(parent, position);
            if (header != null) {
                outRect.top = header.getHeight();
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsGroup(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            if (header == null) {
                continue;
            }
            int top = (int) child.getY() - header.getHeight();
            if (i == 0) {
                top = Math.max(0, top);
                top = pushedUpTop(parent, adapter.getHeaderId(position), top, header.getHeight());
            }
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /** The pinned header moves up as the next group's header reaches it. */
    private int pushedUpTop(RecyclerView parent, long headerId, int top, int height) {
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == headerId) {
                continue;
            }
            View next = getHeader(parent, position);
            int nextTop = (int) child.getY() - (next != null ? next.getHeight() : 0);
            return Math.min(top, nextTop - height);
        }
        return top;
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(headerId);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            if (holder == null) {
                return null;
            }
            adapter.onBindHeaderViewHolder(holder, position);
            headerCache.put(headerId, holder);
        }
        // Measured again whenever the list's width has changed (e.g. first use before layout).
        if (holder.itemView.getWidth() != contentWidth(parent) || holder.itemView.isLayoutRequested()) {
            measure(parent, holder.itemView);
        }
        return holder.itemView;
    }

    private static int contentWidth(RecyclerView parent) {
        return Math.max(0, parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
    }

    private static void measure(RecyclerView parent, View header) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth(parent), View.MeasureSpec.EXACTLY);
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }
}

// Stand-in for the divider decoration library behind io.recyclerview.decoration.divider (not on
// Maven Central). Written from the callers.
package io.recyclerview.decoration.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration for a vertical list that draws a thin divider line under each item the
 * predicate selects, optionally inset from the start edge.
 */
public class SeparatorDecoration extends RecyclerView.ItemDecoration {

    /** Material divider colour: black at 12 % opacity. */
    private static final int DIVIDER_COLOR = 0x1F000000;

    private final boolean insetStart;
    private final ItemPredicate predicate;
    private final float inset;
    private final int thickness;
    private final Paint paint = new Paint();

    /**
     * @param insetStart whether the line starts {@code inset} pixels in from the left edge
     * @param predicate  which positions get a line under them
     * @param inset      the start inset in pixels
     */
    public SeparatorDecoration(Context context, boolean insetStart, ItemPredicate predicate, float inset) {
        this.insetStart = insetStart;
        this.predicate = predicate;
        this.inset = inset;
        this.thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(DIVIDER_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && predicate.test(position)) {
            outRect.bottom = thickness;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        float left = parent.getPaddingLeft() + (insetStart ? inset : 0f);
        float right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !predicate.test(position)) {
                continue;
            }
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(left, top, right, top + thickness, paint);
        }
    }
}

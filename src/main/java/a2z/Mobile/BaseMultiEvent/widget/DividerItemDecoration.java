/*
 * Reserves a gap after each child of a linear RecyclerView and paints the theme's divider drawable
 * into it, between rows or between columns depending on orientation. The constructor reads the
 * drawable once. getItemOffsets makes the room and onDraw paints into it, and both do nothing when
 * the theme has no divider.
 */
package a2z.Mobile.BaseMultiEvent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the rows of a RecyclerView, inset from the leading edge.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    private final int orientation;

    private final int inset;

    /**
     * @param orientation {@link LinearLayoutManager#VERTICAL} (1) for rows, HORIZONTAL (0) for
     *                    columns
     * @param inset       pixels left free before the divider starts (left for rows, top for
     *                    columns)
     */
    public DividerItemDecoration(Context context, int orientation, float inset) {
        // The TypedArray has to be recycled after use, so the drawable is read out before recycle
        // is called.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
        this.orientation = orientation;
        // The float is truncated, so an inset of 16.7 px becomes 16.
        this.inset = (int) inset;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // The last child gets no divider below it.
        int childCount = parent.getChildCount();
        // childCount counts only attached views, so with 5 visible rows 4 dividers are drawn, and
        // the last visible row gets none even when more rows follow off screen.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the rounded translationY makes the divider move with its row during item
                // animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // Any orientation value other than VERTICAL takes this column branch.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + inset,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Each row, the last one included, gets space equal to the divider's own height below
            // it, which is the room onDraw paints into.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}

// Stand-in for Iconics' com.mikepenz.iconics.IconicsDrawable (com.mikepenz:iconics-core 2.8.x, not on
// Maven Central): a drawable that draws one glyph of an icon font.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.mikepenz.iconics.typeface.IIcon;

/** Draws an icon's glyph scaled to fit the bounds, in one colour. */
public class IconicsDrawable extends Drawable {
    private static final String TAG = IconicsDrawable.class.getSimpleName();

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF pathBounds = new RectF();
    private final Matrix matrix = new Matrix();
    private IIcon icon;
    private int sizePx = -1;

    public IconicsDrawable(Context context) {
        this.context = context.getApplicationContext();
        paint.setStyle(Paint.Style.FILL);
    }

    /** An icon given by name, "faw-home" or "faw_home"; an unknown name draws nothing. */
    public IconicsDrawable(Context context, String icon) {
        this(context);
        IIcon found = Iconics.findIcon(icon);
        if (found == null) {
            Log.w(TAG, "No icon named " + icon);
        } else {
            icon(found);
        }
    }

    public IconicsDrawable icon(IIcon icon) {
        this.icon = icon;
        paint.setTypeface(icon.getTypeface().getTypeface(context));
        invalidateSelf();
        return this;
    }

    public IconicsDrawable color(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    public IconicsDrawable colorRes(int colorResId) {
        return color(ContextCompat.getColor(context, colorResId));
    }

    /** Sets the intrinsic width and height, in dp, and the bounds to match. */
    public IconicsDrawable sizeDp(int sizeDp) {
        sizePx = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
        setBounds(0, 0, sizePx, sizePx);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (icon == null || bounds.isEmpty()) {
            return;
        }
        paint.setTextSize(bounds.height());
        paint.getTextPath(String.valueOf(icon.getCharacter()), 0, 1, 0, 0, path);
        path.computeBounds(pathBounds, true);
        if (pathBounds.isEmpty()) {
            return;
        }
        matrix.setRectToRect(pathBounds, new RectF(bounds), Matrix.ScaleToFit.CENTER);
        path.transform(matrix);
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Picasso transformation that computes a colour Palette for each loaded bitmap, keeps it in a
 * shared map keyed by that bitmap and returns the bitmap unchanged. Once a load succeeds,
 * PaletteTarget looks up the palette for the bitmap now shown in its ImageView and passes it to
 * onPaletteReady.
 */
package a2z.Mobile.BaseMultiEvent.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class PaletteTransformation implements Transformation {
    private static final PaletteTransformation instance = new PaletteTransformation();
    /**
     * Weak keys let collected bitmaps drop their palettes; the map is synchronized because Picasso
     * runs transformations on its worker threads.
     */
    private static final Map<Bitmap, android.support.v7.graphics.Palette> palettes =
            Collections.synchronizedMap(new WeakHashMap<Bitmap, android.support.v7.graphics.Palette>());

    public static android.support.v7.graphics.Palette getPalette(Bitmap bitmap) {
        return palettes.get(bitmap);
    }

    public static PaletteTransformation getInstance() {
        return instance;
    }

    private PaletteTransformation() {
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        android.support.v7.graphics.Palette palette = new android.support.v7.graphics.Palette.Builder(bitmap).generate();
        palettes.put(bitmap, palette);
        return bitmap;
    }

    @Override
    public String key() {
        return "";
    }

    public static abstract class PaletteTarget implements com.squareup.picasso.Callback {
        private WeakReference<ImageView> imageRef;

        public PaletteTarget(ImageView imageView) {
            this.imageRef = new WeakReference<>(imageView);
        }

        @Override
        public final void onSuccess() {
            // The ImageView is held weakly, so nothing is reported once it has been collected.
            if (getImageView() != null) {
                android.support.v7.graphics.Palette palette = PaletteTransformation.getPalette(
                        ((BitmapDrawable) getImageView().getDrawable()).getBitmap());
                onPaletteReady(palette);
            }
        }

        private ImageView getImageView() {
            return imageRef.get();
        }

        protected abstract void onPaletteReady(android.support.v7.graphics.Palette palette);

    }

}

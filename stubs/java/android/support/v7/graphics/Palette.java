// Stand-in for the support library's android.support.v7.graphics.Palette (palette-v7 25.3.1, not on
// Maven Central). It quantises the bitmap's pixels and picks six swatches by saturation and lightness.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Prominent colours of a bitmap: vibrant, muted and their light and dark variants. */
public final class Palette {
    /**
     * The support library by default scales the bitmap down to an area of about 112 by 112 pixels;
     * this stub instead caps the longer side at 112.
     */
    private static final int MAX_SIDE = 112;
    private static final int MAX_COLORS = 16;
    private static final float MIN_CONTRAST_BODY_TEXT = 4.5f;

    private final Swatch vibrant;
    private final Swatch lightVibrant;
    private final Swatch darkVibrant;
    private final Swatch muted;
    private final Swatch lightMuted;
    private final Swatch darkMuted;

    private Palette(List<Swatch> swatches) {
        int maxPopulation = 1;
        for (Swatch s : swatches) {
            maxPopulation = Math.max(maxPopulation, s.population);
        }
        List<Swatch> used = new ArrayList<>();
        // Target: min/target/max lightness, min/target/max saturation.
        vibrant = pick(swatches, used, maxPopulation, 0.3f, 0.5f, 0.7f, 0.35f, 1f, 1f);
        lightVibrant = pick(swatches, used, maxPopulation, 0.55f, 0.74f, 1f, 0.35f, 1f, 1f);
        darkVibrant = pick(swatches, used, maxPopulation, 0f, 0.26f, 0.45f, 0.35f, 1f, 1f);
        muted = pick(swatches, used, maxPopulation, 0.3f, 0.5f, 0.7f, 0f, 0.3f, 0.4f);
        lightMuted = pick(swatches, used, maxPopulation, 0.55f, 0.74f, 1f, 0f, 0.3f, 0.4f);
        darkMuted = pick(swatches, used, maxPopulation, 0f, 0.26f, 0.45f, 0f, 0.3f, 0.4f);
    }

    /** Best unused swatch inside the ranges: near the targets and with many pixels. */
    private static Swatch pick(List<Swatch> swatches, List<Swatch> used, int maxPopulation,
            float minL, float targetL, float maxL, float minS, float targetS, float maxS) {
        Swatch best = null;
        float bestScore = -1f;
        for (Swatch s : swatches) {
            float sat = s.hsl[1];
            float light = s.hsl[2];
            if (used.contains(s) || sat < minS || sat > maxS || light < minL || light > maxL) {
                continue;
            }
            float score = 0.24f * (1f - Math.abs(sat - targetS))
                    + 0.52f * (1f - Math.abs(light - targetL))
                    + 0.24f * (s.population / (float) maxPopulation);
            if (score > bestScore) {
                bestScore = score;
                best = s;
            }
        }
        if (best != null) {
            used.add(best);
        }
        return best;
    }

    public Swatch getVibrantSwatch() {
        return vibrant;
    }

    public Swatch getLightVibrantSwatch() {
        return lightVibrant;
    }

    public Swatch getDarkVibrantSwatch() {
        return darkVibrant;
    }

    public Swatch getMutedSwatch() {
        return muted;
    }

    public Swatch getLightMutedSwatch() {
        return lightMuted;
    }

    public int getVibrantColor(int defaultColor) {
        return vibrant != null ? vibrant.rgb : defaultColor;
    }

    public int getLightVibrantColor(int defaultColor) {
        return lightVibrant != null ? lightVibrant.rgb : defaultColor;
    }

    public int getDarkVibrantColor(int defaultColor) {
        return darkVibrant != null ? darkVibrant.rgb : defaultColor;
    }

    public int getMutedColor(int defaultColor) {
        return muted != null ? muted.rgb : defaultColor;
    }

    public int getLightMutedColor(int defaultColor) {
        return lightMuted != null ? lightMuted.rgb : defaultColor;
    }

    public int getDarkMutedColor(int defaultColor) {
        return darkMuted != null ? darkMuted.rgb : defaultColor;
    }

    /** Builds a palette from a bitmap. */
    public static final class Builder {
        private final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }
            this.bitmap = bitmap;
        }

        /**
         * Scales the bitmap down, counts its opaque pixels in 5-bit-per-channel boxes and keeps
         * the most populated boxes, each as the mean colour of its pixels.
         */
        public Palette generate() {
            Bitmap small = bitmap;
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > MAX_SIDE) {
                float scale = MAX_SIDE / (float) side;
                small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), false);
            }
            int width = small.getWidth();
            int height = small.getHeight();
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            if (small != bitmap) {
                small.recycle();
            }

            int[] count = new int[1 << 15];
            long[] sumR = new long[1 << 15];
            long[] sumG = new long[1 << 15];
            long[] sumB = new long[1 << 15];
            for (int pixel : pixels) {
                // This stub drops only pixels with alpha below 128; the library's default filter
                // also removes colours close to black or white.
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                int box = ((r >> 3) << 10) | ((g >> 3) << 5) | (b >> 3);
                count[box]++;
                sumR[box] += r;
                sumG[box] += g;
                sumB[box] += b;
            }

            List<Swatch> swatches = new ArrayList<>();
            for (int box = 0; box < count.length; box++) {
                int n = count[box];
                if (n > 0) {
                    swatches.add(new Swatch(Color.rgb((int) (sumR[box] / n), (int) (sumG[box] / n), (int) (sumB[box] / n)), n));
                }
            }
            // The library splits the quantised colours into up to 16 boxes by median cut, so every
            // pixel counts toward some swatch; this stub keeps the 16 most populated 5-bit boxes
            // and ignores pixels in all the others.
            Collections.sort(swatches, (a, b) -> b.population - a.population);
            if (swatches.size() > MAX_COLORS) {
                swatches = new ArrayList<>(swatches.subList(0, MAX_COLORS));
            }
            return new Palette(swatches);
        }
    }

    /** One colour of the palette with the number of pixels it stands for. */
    public static final class Swatch {
        private final int rgb;
        private final int population;
        private final float[] hsl = new float[3];

        Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
            ColorUtils.colorToHSL(rgb, hsl);
        }

        public int getRgb() {
            return rgb;
        }

        /** White or black, with the least alpha that still reads on this colour. */
        public int getBodyTextColor() {
            int alpha = ColorUtils.calculateMinimumAlpha(Color.WHITE, rgb, MIN_CONTRAST_BODY_TEXT);
            if (alpha != -1) {
                return ColorUtils.setAlphaComponent(Color.WHITE, alpha);
            }
            alpha = ColorUtils.calculateMinimumAlpha(Color.BLACK, rgb, MIN_CONTRAST_BODY_TEXT);
            return ColorUtils.setAlphaComponent(Color.BLACK, alpha != -1 ? alpha : 255);
        }
    }
}

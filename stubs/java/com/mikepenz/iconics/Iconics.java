// Stand-in for Iconics' com.mikepenz.iconics.Iconics (com.mikepenz:iconics-core 2.8.x, not on Maven
// Central): finds icons by name and turns "{faw-name}" markup in text into glyphs.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Icon look-up by name and icon markup in text. */
public final class Iconics {
    private static final Pattern MARKUP = Pattern.compile("\\{([a-z]{3})[-_]([a-z0-9_-]+)\\}");

    private Iconics() {
    }

    /** The font with this prefix ("faw"), or null. */
    public static ITypeface findFont(String prefix) {
        // Knows only FontAwesome; the library looks the prefix up among its registered fonts.
        FontAwesome fontAwesome = FontAwesome.getInstance();
        return fontAwesome.getMappingPrefix().equals(prefix) ? fontAwesome : null;
    }

    /** The icon named "faw-home" or "faw_home", or null if no font holds it. */
    public static IIcon findIcon(String name) {
        if (name == null || name.length() < 4) {
            return null;
        }
        ITypeface font = findFont(name.substring(0, 3));
        return font == null ? null : font.getIcon(name.replace('-', '_'));
    }

    /**
     * Replaces each "{faw-name}" in the text by the icon's character drawn in its font. Unknown
     * names stay as they are; other spans of the text are kept.
     */
    public static CharSequence style(Context context, CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        Matcher matcher = MARKUP.matcher(text);
        SpannableStringBuilder styled = null;
        int shift = 0;
        while (matcher.find()) {
            IIcon icon = findIcon(matcher.group(1) + "_" + matcher.group(2));
            if (icon == null) {
                continue;
            }
            if (styled == null) {
                styled = new SpannableStringBuilder(text);
            }
            int start = matcher.start() - shift;
            styled.replace(start, matcher.end() - shift, String.valueOf(icon.getCharacter()));
            styled.setSpan(new IconSpan(icon.getTypeface().getTypeface(context)), start, start + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shift += matcher.end() - matcher.start() - 1;
        }
        return styled == null ? text : styled;
    }

    /** Draws the spanned characters in the icon font. */
    private static final class IconSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        IconSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(typeface);
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0f);
        }
    }
}

// Stand-in for com.mikepenz.fontawesome_typeface_library.FontAwesome (com.mikepenz:fontawesome-typeface
// 4.7.0.1, not on Maven Central). The font is FontAwesome 4.7 (Debian's fonts-font-awesome), shipped in
// the app's assets; the icons are those the app names, with their FontAwesome 4.7 code points.
package com.mikepenz.fontawesome_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

/** The FontAwesome icon font, prefix "faw". */
public final class FontAwesome implements ITypeface {
    private static final String TTF_FILE = "fonts/fontawesome-font-v4.7.0.1.ttf";
    private static final FontAwesome instance = new FontAwesome();
    private static Typeface typeface;

    private FontAwesome() {
    }

    public static FontAwesome getInstance() {
        return instance;
    }

    @Override
    public synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), TTF_FILE);
        }
        return typeface;
    }

    @Override
    public String getMappingPrefix() {
        return "faw";
    }

    @Override
    public IIcon getIcon(String name) {
        for (Icon icon : Icon.values()) {
            if (icon.name().equals(name)) {
                return icon;
            }
        }
        // An unknown name gives null here, unlike the library's FontAwesome, whose getIcon uses
        // Icon.valueOf and throws IllegalArgumentException.
        return null;
    }

    /** The icons the app uses; each name is "faw_" and the FontAwesome name with '_' for '-'. */
    public enum Icon implements IIcon {
        /**
         * This enum holds only some of the library's icons, so a FontAwesome name the library
         * knows but this list lacks gives null from getIcon.
         */
        faw_bed('\uf236'),
        faw_bluetooth('\uf293'),
        faw_book('\uf02d'),
        faw_building('\uf1ad'),
        faw_bullhorn('\uf0a1'),
        faw_calendar('\uf073'),
        faw_camera('\uf030'),
        faw_check_square_o('\uf046'),
        faw_cube('\uf1b2'),
        faw_cubes('\uf1b3'),
        faw_exchange('\uf0ec'),
        faw_exclamation_triangle('\uf071'),
        faw_eye_slash('\uf070'),
        faw_file_pdf_o('\uf1c1'),
        faw_home('\uf015'),
        faw_info_circle('\uf05a'),
        faw_map('\uf279'),
        faw_map_marker('\uf041'),
        faw_microphone('\uf130'),
        faw_newspaper_o('\uf1ea'),
        faw_pencil('\uf040'),
        faw_qrcode('\uf029'),
        faw_road('\uf018'),
        faw_search('\uf002'),
        faw_sign_in('\uf090'),
        faw_square_o('\uf096'),
        faw_star('\uf005'),
        faw_tag('\uf02b'),
        faw_trophy('\uf091'),
        faw_twitter('\uf099'),
        faw_user('\uf007'),
        faw_users('\uf0c0'),
        faw_video_camera('\uf03d');

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            return instance;
        }
    }
}

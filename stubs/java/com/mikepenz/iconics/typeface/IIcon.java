// Stand-in for Iconics' com.mikepenz.iconics.typeface.IIcon (com.mikepenz:iconics-core 2.8.x, not on
// Maven Central): one glyph of an icon font.
package com.mikepenz.iconics.typeface;

/** An icon: its name ("faw_home"), its character in the font and the font it belongs to. */
public interface IIcon {
    String getName();

    char getCharacter();

    ITypeface getTypeface();
}

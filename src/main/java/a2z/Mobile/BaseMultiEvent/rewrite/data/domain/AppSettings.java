/*
 * Declares a parcelable settings model whose FACTORY builds AutoValue_AppSettings rows and whose
 * CURSOR_MAPPER maps a database Cursor to one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class AppSettings implements AppSettingsModel, Parcelable
{
    public static final Factory<AppSettings> FACTORY = new Factory<>(AutoValue_AppSettings::new);

    public static final rx.functions.Func1<Cursor, AppSettings> CURSOR_MAPPER =
            FACTORY.appSettingsMapper()::map;
}

package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import android.database.Cursor;
import android.support.v4.util.Pair;

import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a {@link SqlBrite.Query} into a list of pairs.
 *
 * Each item holds the day string and the integer from one row.
 */
final class CursorToSessionList implements rx.functions.Func1 {
  /**
   * One stateless instance is shared by every query.
   */
  private static final CursorToSessionList INSTANCE = new CursorToSessionList();

  private CursorToSessionList() {}

  public static rx.functions.Func1 getInstance() { return INSTANCE; }

  @SuppressWarnings("TryFinallyCanBeTryWithResources")
  @Override
  public Object call(Object arg1) {
    final SqlBrite.Query query = (SqlBrite.Query) arg1;

    final List<Pair<String, Integer>> list = new ArrayList<>();
    final Cursor cursor = query.run();

    try {
      // A null or empty cursor yields an empty list instead of an error.
      if (cursor != null && cursor.moveToFirst()) {
        do {
          // Column 0 is the day label and column 1 the integer of that row.
          list.add(new Pair<>(cursor.getString(0), cursor.getInt(1)));
        } while (cursor.moveToNext());
      }
    }
    finally {
      // Closes the cursor even when reading a row throws.
      if (cursor != null) {cursor.close();}
    }

    return list;
  }
}

/*
 * Booth rows map from a cursor three ways: into Booth values, into Builder rows, or into a single
 * Long. A Builder row carries the 44 Booth columns plus a count, and buildPair turns it into the
 * Booth together with a flag for whether that count is above zero. Booths compare and hash by id
 * alone.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class Booth implements BoothModel, Parcelable {

  public static final BoothModel.Factory<Booth> factory = new BoothModel.Factory<>(AutoValue_Booth::new);

  private static final com.squareup.sqldelight.RowMapper<Booth.Builder> builderQuery = factory.createBuilderQuery(AutoValue_Booth_Builder::new);

  public static final com.squareup.sqldelight.RowMapper<Booth> query = factory.createQuery();

  private static final com.squareup.sqldelight.RowMapper<Long> longQuery = factory.createLongQuery();

  public static final rx.functions.Func1<Cursor, Booth.Builder> builderCursorMapper = builderQuery::map;

  /**
   * Calls createQuery() again rather than reusing query, so this Rx function wraps its own mapper.
   */
  public static final rx.functions.Func1<Cursor, Booth> cursorMapper = factory.createQuery()::map;

  public static final rx.functions.Func1<Cursor, Long> longCursorMapper = longQuery::map;

  @AutoValue public static abstract class Builder implements BoothModel.Creator<Booth> {
    /**
     * Copies the row's 44 values in order into the generated constructor, so the column order here
     * must match Booth's property order; the flag is true only when getCount() is at least 1, e.g.
     * a count of 0 gives false.
     */
    public android.support.v4.util.Pair<Booth, Boolean> buildPair() {
      return new android.support.v4.util.Pair<>(new AutoValue_Booth(values().getColumn1(), values().getColumn2(), values().getColumn3(), values().getColumn4(), values().getColumn5(),
              values().getColumn6(), values().getColumn7(), values().getColumn8(), values().getColumn9(), values().getColumn10(), values().getColumn11(), values().getColumn12(), values().getColumn13(), values().getColumn14(),
              values().getColumn15(), values().getColumn16(), values().getColumn17(), values().getColumn18(), values().getColumn19(), values().getColumn20(), values().getColumn21(), values().getColumn22(), values().getColumn23(),
              values().getColumn24(), values().getColumn25(), values().getColumn26(), values().getColumn27(), values().getColumn28(), values().getColumn29(), values().getColumn30(), values().getColumn31(), values().getColumn32(),
              values().getColumn33(), values().getColumn34(), values().getColumn35(), values().getColumn36(), values().getColumn37(), values().getColumn38(), values().getColumn39(), values().getColumn40(), values().getColumn41(),
              values().getColumn42(), values().getColumn43(), values().getColumn44()), getCount() > 0);
    }

  }

  @Override public boolean equals(Object obj) {
    // Two Booths with the same id are equal even if other columns differ, which keeps equals in
    // step with hashCode below.
    return obj == this || (obj instanceof Booth && getId() == ((Booth) obj).getId());
  }

  @Override public int hashCode() {
    return getId();
  }
}

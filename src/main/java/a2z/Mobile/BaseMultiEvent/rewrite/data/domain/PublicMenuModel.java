/*
 * Describes a PublicMenu row and builds the statements that read it. PublicMenuQueries keeps a
 * caller-supplied creator and hands out SqlDelightStatement objects naming the PublicMenu table.
 * It also hands out PublicMenuCursorMapper instances that read the seven columns of the current
 * cursor row by position and pass them to that creator, which decides the type each row becomes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;
import java.util.List;

public interface PublicMenuModel {
  Integer getMenuId();

  Integer getParentId();

  String getTitle();

  String getDescription();

  String getIconUrl();

  String getLinkUrl();

  Integer getSortOrder();

  final class PublicMenuQueries<T extends PublicMenuModel> {
    public final PublicMenuCreator<T> creator;

    public PublicMenuQueries(PublicMenuCreator<T> creator) {
      this.creator = creator;
    }

    /**
     * The id is written into the SQL text, not bound, so the argument array is empty; for menuID
     * 12 the text is "SELECT * FROM PublicMenu WHERE MenuID = 12 LIMIT 1".
     */
    public SqlDelightStatement selectByMenuId(Integer menuID) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM PublicMenu ");
      qs.append("WHERE MenuID = ");
      // A null id writes "MenuID = null", which SQL evaluates as unknown for every row, so the
      // statement returns nothing.
      if (menuID == null) {
        qs.append("null");
      } else {
        qs.append(menuID.toString());
      }
      qs.append(" LIMIT 1");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("PublicMenu"));
    }

    /**
     * Every menu row; the statement is in the sql field.
     */
    public AllRows build() {
      return new AllRows();
    }

    public SqlDelightStatement createAllQuery() {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM PublicMenu");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("PublicMenu"));
    }

    /**
     * Returns a new mapper per call, the same as createMapper.
     */
    public PublicMenuCursorMapper<T> createMappedQuery() {
      return new PublicMenuCursorMapper<T>(this);
    }

    public PublicMenuCursorMapper<T> createMapper() {
      return new PublicMenuCursorMapper<T>(this);
    }
  }

  interface PublicMenuCreator<T extends PublicMenuModel> {
    T create(
        Integer menuID,
        Integer parentID,
        String title,
        String description,
        String iconURL,
        String linkURL,
        Integer sortOrder
    );
  }

  final class PublicMenuCursorMapper<T extends PublicMenuModel> implements RowMapper {
    private final PublicMenuQueries<T> publicMenuQueries;

    public PublicMenuCursorMapper(PublicMenuQueries<T> publicMenuQueries) {
      this.publicMenuQueries = publicMenuQueries;
    }

    @Override public T map(Cursor cursor) {
      return mapCursor(cursor);
    }

    /**
     * Columns 0 to 6 must follow the creator's parameter order; each is checked with isNull first
     * so SQL NULL reaches the creator as Java null.
     */
    public T mapCursor(Cursor cursor) {
      return publicMenuQueries.creator.create(
          (cursor.isNull(0) ? null : cursor.getInt(0)),
          (cursor.isNull(1) ? null : cursor.getInt(1)),
          (cursor.isNull(2) ? null : cursor.getString(2)),
          (cursor.isNull(3) ? null : cursor.getString(3)),
          (cursor.isNull(4) ? null : cursor.getString(4)),
          (cursor.isNull(5) ? null : cursor.getString(5)),
          (cursor.isNull(6) ? null : cursor.getInt(6))
      );
    }
  }

  /**
   * The statement that selects every menu row.
   */
  final class AllRows {
    /**
     * Same text as createAllQuery, held as a plain field with no argument array or table set.
     */
    public final String sql = "SELECT * FROM PublicMenu";
  }
}

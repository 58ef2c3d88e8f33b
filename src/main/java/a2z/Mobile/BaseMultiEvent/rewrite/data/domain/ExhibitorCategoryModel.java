/*
 * Describes the ExhibitorCategory table as a two-level category list. ExhibitorCategoryQuery
 * builds the statements: the list statements return the same eight columns, a header row per
 * product category followed by its subcategories, while the name lookups return a single name
 * column. CategoryRowCursorMapper reads those eight columns by position and builds each row
 * through a CategoryRowFactory passed to createBuilderQuery, separate from the query's own
 * ExhibitorCategoryFactory.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ExhibitorCategoryModel {
    /**
     * Builds a T from the eight category fields in column order; ExhibitorCategoryFactoryInstance
     * is one implementation.
     */
    public interface ExhibitorCategoryFactory<T extends ExhibitorCategoryModel> {
        T create(Integer prodCatId, String prodCatName, String subProdCatName, Integer subProdCatId, String exhibitorName,
                 Integer boothId, String boothLabel, Integer exhibitorCount);
    }

    public static final class ExhibitorCategoryQuery<T extends ExhibitorCategoryModel>  {
        public final ExhibitorCategoryFactory<T> factory;

        public ExhibitorCategoryQuery(final ExhibitorCategoryFactory<T> factory) {
            this.factory = factory;
        }

        public SqlDelightStatement selectAll() {
            // Returns a two-level list. The first half gives one header row per ProdCatID with
            // SubProdCatID 0 and an empty SubProdCatName; the second gives one row per
            // SubProdCatID, with SQLite taking ProdCatID and ProdCatName from one of that group's
            // rows. Booth fields are fixed placeholders, and ExhibitorCount counts the distinct
            // booths in each group. The IN test passes any row with a non-null ProdCatID. Because
            // '' sorts before other names, a category Food with subcategories Bakery and Drinks
            // comes out as the Food header, then Food/Bakery, then Food/Drinks.
            return new SqlDelightStatement("SELECT 0 AS BoothID, '' AS ExhibitorName, '' AS BoothLabel, ProdCatID, ProdCatName, 0 AS SubProdCatID, '' AS SubProdCatName, COUNT(DISTINCT BoothID) AS ExhibitorCount\nFROM ExhibitorCategory\nGROUP BY ProdCatID\nUNION ALL\nSELECT 0 AS BoothID, '' AS ExhibitorName, '' AS BoothLabel, ProdCatID, ProdCatName, SubProdCatID, SubProdCatName, COUNT(DISTINCT BoothID) AS ExhibitorCount\nFROM ExhibitorCategory\nWHERE ProdCatID IN (SELECT DISTINCT ProdCatID FROM ExhibitorCategory)\nGROUP BY SubProdCatID\nORDER BY ProdCatName, ProdCatID, SubProdCatName",
                    new String[0],
                    Collections.<String>singleton("ExhibitorCategory"));
        }

        public SqlDelightStatement selectSubProdCatName(Integer subProdCatId) {
            List<String> args2 = new ArrayList<String>();
            StringBuilder sql= new StringBuilder();
            // subProdCatId is written into the SQL text; a null id gives "= null", which SQL never
            // treats as true, so no rows come back.
            sql.append("SELECT DISTINCT SubProdCatName FROM ExhibitorCategory WHERE SubProdCatID = ");
            if (subProdCatId == null) {
                sql.append("null");
            } else {
                sql.append(subProdCatId);
            }
            return new SqlDelightStatement(sql.toString(),
                    args2.toArray(new String[args2.size()]),
                    Collections.<String>singleton("ExhibitorCategory"));
        }

        public SqlDelightStatement selectProdCatName(Integer prodCatId) {
            List<String> args2 = new ArrayList<String>();
            StringBuilder sql= new StringBuilder();
            // Same as selectSubProdCatName but keyed on ProdCatID; a null id again yields no rows.
            sql.append("SELECT DISTINCT ProdCatName FROM ExhibitorCategory WHERE ProdCatID = ");
            if (prodCatId == null) {
                sql.append("null");
            } else {
                sql.append(prodCatId);
            }
            return new SqlDelightStatement(sql.toString(),
                    args2.toArray(new String[args2.size()]),
                   Collections.<String>singleton("ExhibitorCategory"));
        }

        /**
         * Same two-part layout as selectAll, but both halves filter SubProdCatName. A null term is
         * bound as an empty string, so that half matches every row, as an empty search does.
         */
        public SqlDelightStatement selectByKeyword(String param1, String param2) {
            List<String> args3 = new ArrayList<String>();
            // param1 binds to ?1 in the header half and param2 to ?2 in the subcategory half. The
            // header's ExhibitorCount covers only booths in matching subcategories, and a category
            // with no match gets no header row; for "bak", Food yields a header counting the
            // Bakery booths plus the Bakery row.
            int index = 1;
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT 0 AS BoothID, '' AS ExhibitorName, '' AS BoothLabel, ProdCatID, ProdCatName, 0 AS SubProdCatID, '' AS SubProdCatName, COUNT(DISTINCT BoothID) AS ExhibitorCount\nFROM ExhibitorCategory\nWHERE SubProdCatName LIKE '%' || ");
            if (param1 == null) {
                sql.append('?').append(index++); args3.add("");
            } else {
                sql.append('?').append(index++);
                args3.add(param1);
            }
            sql.append(" || '%'\nGROUP BY ProdCatID\nUNION ALL\nSELECT 0 AS BoothID, '' AS ExhibitorName, '' AS BoothLabel, ProdCatID, ProdCatName, SubProdCatID, SubProdCatName, COUNT(DISTINCT BoothID) AS ExhibitorCount\nFROM ExhibitorCategory\nWHERE ProdCatID IN (SELECT DISTINCT ProdCatID FROM ExhibitorCategory)\nAND SubProdCatName LIKE '%' || ");
            if (param2 == null) {
                sql.append('?').append(index++); args3.add("");
            } else {
                sql.append('?').append(index++);
                args3.add(param2);
            }
            sql.append(" || '%'\nGROUP BY SubProdCatID\nORDER BY ProdCatName, ProdCatID, SubProdCatName");
            return new SqlDelightStatement(sql.toString(), args3.toArray(new String[args3.size()]), Collections.<String>singleton("ExhibitorCategory"));
        }

        /**
         * Wraps the given factory rather than this query's, so rows can be built as any
         * CategoryRow type; each call makes a new mapper.
         */
        public <R extends CategoryRow> CategoryRowCursorMapper<R> createBuilderQuery(final CategoryRowFactory<R> factory) {
            return new CategoryRowCursorMapper<R>(factory);
        }
    }

    public interface CategoryRowFactory<T extends CategoryRow> {
        /**
         * id receives the ProdCatID column as a long.
         */
        T createCategoryRow(long id, String prodCatName, String subProdCatName, Integer subProdCatId, String exhibitorName, Integer boothId, String boothLabel, long exhibitorCount);
    }

    public static final class CategoryRowCursorMapper<T extends CategoryRow> implements RowMapper {
        private final CategoryRowFactory<T> queryFactory;

        public CategoryRowCursorMapper(final CategoryRowFactory<T> queryFactory) {
            this.queryFactory = queryFactory;
        }


        /**
         * Reads columns by position, in the order the queries here select them: BoothID,
         * ExhibitorName, BoothLabel, ProdCatID, ProdCatName, SubProdCatID, SubProdCatName,
         * ExhibitorCount. A changed SELECT list changes what each argument receives.
         */
        public T map(final Cursor cursor) {
            // ProdCatName and SubProdCatName are read without a null check. The booth and
            // subcategory-id columns map SQL NULL to null, but the queries here fill them with 0
            // and '', so a header row arrives with boothId 0 and subProdCatId 0.
            return queryFactory.createCategoryRow (
                    (cursor.getLong(3)),
                    (cursor.getString(4)),
                    (cursor.getString(6)),
                    cursor.isNull(5) ? null : cursor.getInt(5),
                    cursor.isNull(1) ? null : (cursor.getString(1)),
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.isNull(2) ? null : (cursor.getString(2)),
                    (cursor.getLong(7))
            );
        }
    }

    /**
     * Same fields as the model's getters, with the category id and count as long rather than
     * Integer.
     */
    public interface CategoryRow {
        long getProdCatId();

        String getProdCatName();

        String getSubProdCatName();

        Integer getSubProdCatId();

        String getExhibitorName();

        Integer getBoothId();

        String getBoothLabel();

        long getExhibitorCount();
    }

    /**
     * Each getter mirrors one argument of ExhibitorCategoryFactory.create.
     */
    public abstract Integer getProdCatId();

    public abstract String getProdCatName();

    public abstract String getSubProdCatName();

    public abstract Integer getSubProdCatId();

    public abstract String getExhibitorName();

    public abstract Integer getBoothId();

    public abstract String getBoothLabel();

    public abstract Integer getExhibitorCount();
}

/*
 * Describes the Booth row and builds its SQL statements and row mappers for a booth type the
 * caller supplies. Each Factory query selects COLUMNS first, so readRow can decode the first 44
 * positions of any of them into a RowValues. Mapper spreads that Row into the ValuesCreator.
 * createBuilderQuery pairs the Row with the extra count column that selectPage adds after the
 * booth columns. Marshal gathers ContentValues for the flag, mark and note columns, one put per
 * setter call, and the caller writes them to the database.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * SqlDelight-style model of the Booth table: its 44 columns, the queries the exhibitor screens run
 * and the ContentValues marshal that carries favourites, marks and notes into a new database.
 */
public interface BoothModel {
    /**
     * The only table in the set of statements built by Factory.statement.
     */
    String TABLE_NAME = "Booth";

    /**
     * Every column in constructor order. The queries name them instead of using SELECT *, so the
     * mappers read by position whatever the table's physical order.
     */
    String COLUMNS = "_id, BoothID, CoID, ExhibitorID, ExhibitorName, BoothLabel, MapID, Description, LogoURL, Email, Phone, Website, Fax, Address1, Address2, City, State, Zip, Country, ContactName, ContactTitle, ContactEmail, ContactPhone, ListingLevel, Facebook, Twitter, LinkedIn, YouTube, Instagram, SquareImage, BannerImage, VideoURL, Keywords, ProductCategories, BoothX, BoothY, BoothWidth, BoothHeight, SortOrder, IsHighlighted, IsFavorite, IsFavoriteonDevice, IsVisitedOnDevice, SavedNote";

    /**
     * The _id column, position 1; this differs from getBoothId, which is BoothID and is the column
     * selectById matches.
     */
    int getId();

    int getBoothId();

    int getCompanyId();

    /**
     * Nullable: readRow turns a NULL ExhibitorID into null rather than 0.
     */
    Integer getExhibitorId();

    /**
     * ExhibitorName, the sort key of every ordered listing query in Factory.
     */
    String getName();

    /**
     * The BoothLabel column.
     */
    String getBoothNumber();

    String getMapId();

    String getDescription();

    String getLogoUrl();

    String getEmail();

    String getPhone();

    String getWebsite();

    String getFax();

    String getAddress1();

    String getAddress2();

    String getCity();

    String getState();

    String getZip();

    String getCountry();

    String getContactName();

    String getContactTitle();

    String getContactEmail();

    String getContactPhone();

    /**
     * Nullable for the same reason as getExhibitorId.
     */
    Integer getListingLevel();

    String getFacebook();

    String getTwitter();

    String getLinkedIn();

    String getYouTube();

    String getInstagram();

    String getSquareImage();

    String getBannerImage();

    String getVideoUrl();

    String getKeywords();

    String getProductCategories();

    /**
     * BoothX through SortOrder are nullable Integers, each checked with isNull in readRow.
     */
    Integer getBoothX();

    Integer getBoothY();

    Integer getBoothWidth();

    Integer getBoothHeight();

    Integer getSortOrder();

    /**
     * IsHighlighted, the column selectForHighlight filters on.
     */
    boolean isHighlighted();

    /**
     * The IsFavorite column: the booth is in the user's expo plan on the server.
     */
    boolean isFlagged();

    /**
     * The IsFavoriteonDevice column: the user starred the booth on this device.
     */
    boolean isFavoriteOnDevice();

    /**
     * The IsVisitedOnDevice column, position 43; it reads true only when the stored value is 1.
     */
    boolean isVisited();

    String name();

    default int boothId() {
        return getBoothId();
    }

    default int id() {
        return getId();
    }

    default int companyId() {
        return getCompanyId();
    }

    /**
     * Alias of getCompanyId, named after the CoID column.
     */
    default int getCoId() {
        return getCompanyId();
    }

    default String getNumber() {
        return getBoothNumber();
    }

    default Integer getLevel() {
        return getListingLevel();
    }

    /**
     * Starred on this device: every screen writes the star to IsFavoriteonDevice, and the expo plan
     * sync sets it for the booths of the server's plan.
     */
    default boolean isFavorite() {
        return isFavoriteOnDevice();
    }

    /**
     * Alias of isFavorite, so it reflects the device column and not isFlagged.
     */
    default boolean isStarred() {
        return isFavorite();
    }

    /**
     * The 44 columns of one row, read by position; column N is getColumnN().
     */
    interface Row {
        int getColumn1();

        int getColumn2();

        int getColumn3();

        Integer getColumn4();

        String getColumn5();

        String getColumn6();

        String getColumn7();

        String getColumn8();

        String getColumn9();

        String getColumn10();

        String getColumn11();

        String getColumn12();

        String getColumn13();

        String getColumn14();

        String getColumn15();

        String getColumn16();

        String getColumn17();

        String getColumn18();

        String getColumn19();

        String getColumn20();

        String getColumn21();

        String getColumn22();

        String getColumn23();

        Integer getColumn24();

        String getColumn25();

        String getColumn26();

        String getColumn27();

        String getColumn28();

        String getColumn29();

        String getColumn30();

        String getColumn31();

        String getColumn32();

        String getColumn33();

        String getColumn34();

        Integer getColumn35();

        Integer getColumn36();

        Integer getColumn37();

        Integer getColumn38();

        Integer getColumn39();

        /**
         * Columns 40 to 43 are IsHighlighted, IsFavorite, IsFavoriteonDevice and
         * IsVisitedOnDevice, decoded to booleans.
         */
        boolean getColumn40();

        boolean getColumn41();

        boolean getColumn42();

        boolean getColumn43();

        /**
         * SavedNote, the column the Marshal's name setter writes.
         */
        String getColumn44();
    }

    /**
     * A builder row: the booth columns plus one count column that follows them.
     */
    interface Creator<T extends BoothModel> {
        Row values();

        /**
         * The MediaCount from selectPage, or 0 when the query has no 45th column.
         */
        long getCount();
    }

    interface ValuesCreator<T extends BoothModel> {
        /**
         * Parameter cN receives column N of COLUMNS, and Mapper passes them in that order, so c1
         * is _id and c44 is SavedNote.
         */
        T create(int c1,
                int c2,
                int c3,
                Integer c4,
                String c5,
                String c6,
                String c7,
                String c8,
                String c9,
                String c10,
                String c11,
                String c12,
                String c13,
                String c14,
                String c15,
                String c16,
                String c17,
                String c18,
                String c19,
                String c20,
                String c21,
                String c22,
                String c23,
                Integer c24,
                String c25,
                String c26,
                String c27,
                String c28,
                String c29,
                String c30,
                String c31,
                String c32,
                String c33,
                String c34,
                Integer c35,
                Integer c36,
                Integer c37,
                Integer c38,
                Integer c39,
                boolean c40,
                boolean c41,
                boolean c42,
                boolean c43,
                String c44);
    }

    interface BuilderCreator<R extends Creator<?>> {
        /**
         * Called by createBuilderQuery once per row with the decoded row and the count.
         */
        R create(Row values, long count);
    }

    /**
     * Holds no state besides the creator, so one Factory can build any number of statements and
     * mappers.
     */
    final class Factory<T extends BoothModel> {
        /**
         * Mapper reads this field directly to build each booth.
         */
        public final ValuesCreator<T> creator;

        public Factory(ValuesCreator<T> creator) {
            this.creator = creator;
        }

        /**
         * Builds statements that read only Booth; queries that also read MediaLibrary or
         * ExhibitorCategory build their own so both tables are named. The argument list is copied
         * into the array in order, one entry for each ? placeholder.
         */
        private static SqlDelightStatement statement(String sql, List<String> args) {
            return new SqlDelightStatement(sql, args.toArray(new String[args.size()]), Collections.singleton(TABLE_NAME));
        }

        public SqlDelightStatement selectAll() {
            return statement("SELECT " + COLUMNS + " FROM Booth ORDER BY ExhibitorName", new ArrayList<String>());
        }

        public SqlDelightStatement selectById(int boothId) {
            // Matches BoothID, not _id; the id is bound as text.
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE BoothID = ?", new ArrayList<>(Collections.singletonList(String.valueOf(boothId))));
        }

        public SqlDelightStatement byId(int boothId) {
            return selectById(boothId);
        }

        /**
         * One page of booths, from the offset on (the number of booths already listed), with,
         * after the 44 columns, the number of media library entries of each booth (read by
         * createBuilderQuery).
         */
        public SqlDelightStatement selectPage(long pageSize, int offset) {
            // LIMIT comes before OFFSET in the SQL, so pageSize must be the first argument. For
            // example, pageSize 20 and offset 40 return the 41st to 60th booths by name.
            List<String> args = new ArrayList<>(Arrays.asList(String.valueOf(pageSize), String.valueOf(offset)));
            // The correlated subquery counts MediaLibrary rows with the same BoothID, giving 0 for
            // a booth with none, and puts the count at position 44, right after the booth columns.
            // MediaLibrary is listed with Booth because the query reads it.
            return new SqlDelightStatement("SELECT " + COLUMNS + ", (SELECT COUNT(*) FROM MediaLibrary AS m WHERE m.BoothID = Booth.BoothID) AS MediaCount FROM Booth ORDER BY ExhibitorName LIMIT ? OFFSET ?",
                    args.toArray(new String[args.size()]), Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("Booth", "MediaLibrary"))));
        }

        /**
         * The booths the expo plan sync adds on the server: starred on the device, not yet in the
         * user's plan there (IsFavorite = 0).
         */
        public SqlDelightStatement selectFavorites() {
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE IsFavoriteonDevice = 1 AND IsFavorite = 0 ORDER BY ExhibitorName", new ArrayList<String>());
        }

        /**
         * The booths the expo plan sync removes on the server: in the user's plan there
         * (IsFavorite = 1), their star taken off on the device.
         */
        public SqlDelightStatement selectFavoritesRemovedOnDevice() {
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE IsFavorite = 1 AND IsFavoriteonDevice = 0 ORDER BY ExhibitorName", new ArrayList<String>());
        }

        public SqlDelightStatement selectFavoritesOnDevice() {
            // Every booth starred on the device, whether or not it is in the server plan, ordered
            // by name.
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE IsFavoriteonDevice = 1 ORDER BY ExhibitorName", new ArrayList<String>());
        }

        public SqlDelightStatement selectFlaggedIds() {
            // Rows in the server plan; with no ORDER BY, SQLite decides their order.
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE IsFavorite = 1", new ArrayList<String>());
        }

        public SqlDelightStatement selectMarkedIds() {
            // The same rows as selectFavoritesOnDevice, but unordered.
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE IsFavoriteonDevice = 1", new ArrayList<String>());
        }

        public SqlDelightStatement selectIdsWithName() {
            // Both NULL and the empty string count as no note, so a note cleared either way drops
            // out of this result.
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE SavedNote IS NOT NULL AND SavedNote <> ''", new ArrayList<String>());
        }

        public SqlDelightStatement selectForHighlight() {
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE IsHighlighted = 1 ORDER BY ExhibitorName", new ArrayList<String>());
        }

        public SqlDelightStatement count() {
            // Yields a single column, which createLongQuery reads.
            return statement("SELECT COUNT(*) FROM Booth", new ArrayList<String>());
        }

        public SqlDelightStatement byProdCatId(Integer prodCatId) {
            // The subquery picks the booths linked to the category in ExhibitorCategory; because
            // it is an IN test, a booth linked by several rows still appears once.
            List<String> args = new ArrayList<>(Collections.singletonList(String.valueOf(prodCatId)));
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Booth WHERE BoothID IN (SELECT BoothID FROM ExhibitorCategory WHERE ProdCatID = ?) ORDER BY ExhibitorName",
                    args.toArray(new String[args.size()]), Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("Booth", "ExhibitorCategory"))));
        }

        public SqlDelightStatement bySubProdCatId(Integer subProdCatId) {
            // Same as byProdCatId, but matches SubProdCatID.
            List<String> args = new ArrayList<>(Collections.singletonList(String.valueOf(subProdCatId)));
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Booth WHERE BoothID IN (SELECT BoothID FROM ExhibitorCategory WHERE SubProdCatID = ?) ORDER BY ExhibitorName",
                    args.toArray(new String[args.size()]), Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("Booth", "ExhibitorCategory"))));
        }

        /**
         * Matches the name, booth label, description, keywords, product categories and city; a
         * null text matches everything.
         */
        public SqlDelightStatement byKeyword(String name, String boothLabel, String description, String keywords, String productCategories, String city) {
            List<String> args = new ArrayList<>();
            for (String text : new String[]{name, boothLabel, description, keywords, productCategories, city}) {
                // A null becomes the empty string, which turns its pattern into '%%'. That pattern
                // matches any row whose column is not NULL, and because the clauses are joined by
                // OR, one such argument selects nearly every row.
                args.add(text == null ? "" : text);
            }
            // Each ? is wrapped in % on both sides, so a text matches anywhere in its column; for
            // example, the name 'tech' matches 'Biotech Labs'. The six arguments bind in the order
            // of the six LIKE clauses, which is why args is filled in parameter order.
            return statement("SELECT " + COLUMNS + " FROM Booth WHERE ExhibitorName LIKE '%' || ? || '%' OR BoothLabel LIKE '%' || ? || '%'"
                    + " OR Description LIKE '%' || ? || '%' OR Keywords LIKE '%' || ? || '%' OR ProductCategories LIKE '%' || ? || '%'"
                    + " OR City LIKE '%' || ? || '%' ORDER BY ExhibitorName", args);
        }

        /**
         * For statements whose rows start with the 44 columns; any column after them is ignored.
         */
        public Mapper<T> createQuery() {
            return new Mapper<T>(this);
        }

        public RowMapper<Long> createLongQuery() {
            return new RowMapper<Long>() {
                @Override
                public Long map(Cursor cursor) {
                    // Reads position 0, which fits count().
                    return cursor.getLong(0);
                }
            };
        }

        /**
         * R is the caller's row-plus-count type; use this with selectPage to get real media
         * counts.
         */
        public <R extends Creator<?>> RowMapper<R> createBuilderQuery(final BuilderCreator<R> builderCreator) {
            return new RowMapper<R>() {
                @Override
                public R map(Cursor cursor) {
                    // The count sits at position 44, the 45th column, only when the query adds
                    // one, as selectPage does. For a 44-column query getColumnCount is 44, so the
                    // count is 0.
                    return builderCreator.create(readRow(cursor), cursor.getColumnCount() > 44 ? cursor.getLong(44) : 0L);
                }
            };
        }

        public Marshal marshal() {
            // A new Marshal for each call, so values set for one update do not carry into the
            // next.
            return new Marshal();
        }
    }

    final class Mapper<T extends BoothModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(Cursor cursor) {
            // readRow decodes the row once, then each getColumnN is passed as parameter cN.
            Row row = readRow(cursor);
            return factory.creator.create(row.getColumn1(), row.getColumn2(), row.getColumn3(), row.getColumn4(), row.getColumn5(), row.getColumn6(), row.getColumn7(), row.getColumn8(), row.getColumn9(), row.getColumn10(), row.getColumn11(), row.getColumn12(), row.getColumn13(), row.getColumn14(), row.getColumn15(), row.getColumn16(), row.getColumn17(), row.getColumn18(), row.getColumn19(), row.getColumn20(), row.getColumn21(), row.getColumn22(), row.getColumn23(), row.getColumn24(), row.getColumn25(), row.getColumn26(), row.getColumn27(), row.getColumn28(), row.getColumn29(), row.getColumn30(), row.getColumn31(), row.getColumn32(), row.getColumn33(), row.getColumn34(), row.getColumn35(), row.getColumn36(), row.getColumn37(), row.getColumn38(), row.getColumn39(), row.getColumn40(), row.getColumn41(), row.getColumn42(), row.getColumn43(), row.getColumn44());
        }
    }

    /**
     * Reads the 44 columns of the current row.
     */
    static Row readRow(final Cursor cursor) {
        // Text and nullable integer columns go through isNull, so a SQL NULL stays null; the first
        // three ints are read as they are. The four flags are true only for a stored 1, so 0, 2 or
        // any other number reads as false.
        return new RowValues(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getInt(2),
                    cursor.isNull(3) ? null : cursor.getInt(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12),
                    cursor.isNull(13) ? null : cursor.getString(13),
                    cursor.isNull(14) ? null : cursor.getString(14),
                    cursor.isNull(15) ? null : cursor.getString(15),
                    cursor.isNull(16) ? null : cursor.getString(16),
                    cursor.isNull(17) ? null : cursor.getString(17),
                    cursor.isNull(18) ? null : cursor.getString(18),
                    cursor.isNull(19) ? null : cursor.getString(19),
                    cursor.isNull(20) ? null : cursor.getString(20),
                    cursor.isNull(21) ? null : cursor.getString(21),
                    cursor.isNull(22) ? null : cursor.getString(22),
                    cursor.isNull(23) ? null : cursor.getInt(23),
                    cursor.isNull(24) ? null : cursor.getString(24),
                    cursor.isNull(25) ? null : cursor.getString(25),
                    cursor.isNull(26) ? null : cursor.getString(26),
                    cursor.isNull(27) ? null : cursor.getString(27),
                    cursor.isNull(28) ? null : cursor.getString(28),
                    cursor.isNull(29) ? null : cursor.getString(29),
                    cursor.isNull(30) ? null : cursor.getString(30),
                    cursor.isNull(31) ? null : cursor.getString(31),
                    cursor.isNull(32) ? null : cursor.getString(32),
                    cursor.isNull(33) ? null : cursor.getString(33),
                    cursor.isNull(34) ? null : cursor.getInt(34),
                    cursor.isNull(35) ? null : cursor.getInt(35),
                    cursor.isNull(36) ? null : cursor.getInt(36),
                    cursor.isNull(37) ? null : cursor.getInt(37),
                    cursor.isNull(38) ? null : cursor.getInt(38),
                    cursor.getInt(39) == 1,
                    cursor.getInt(40) == 1,
                    cursor.getInt(41) == 1,
                    cursor.getInt(42) == 1,
                    cursor.isNull(43) ? null : cursor.getString(43));
    }

    /**
     * Column values of one row, held in constructor order.
     */
    final class RowValues implements Row {
            /**
             * Field cN holds column N; none is changed after construction.
             */
            private final int c1;
            private final int c2;
            private final int c3;
            private final Integer c4;
            private final String c5;
            private final String c6;
            private final String c7;
            private final String c8;
            private final String c9;
            private final String c10;
            private final String c11;
            private final String c12;
            private final String c13;
            private final String c14;
            private final String c15;
            private final String c16;
            private final String c17;
            private final String c18;
            private final String c19;
            private final String c20;
            private final String c21;
            private final String c22;
            private final String c23;
            private final Integer c24;
            private final String c25;
            private final String c26;
            private final String c27;
            private final String c28;
            private final String c29;
            private final String c30;
            private final String c31;
            private final String c32;
            private final String c33;
            private final String c34;
            private final Integer c35;
            private final Integer c36;
            private final Integer c37;
            private final Integer c38;
            private final Integer c39;
            private final boolean c40;
            private final boolean c41;
            private final boolean c42;
            private final boolean c43;
            private final String c44;

        RowValues(int c1,
                int c2,
                int c3,
                Integer c4,
                String c5,
                String c6,
                String c7,
                String c8,
                String c9,
                String c10,
                String c11,
                String c12,
                String c13,
                String c14,
                String c15,
                String c16,
                String c17,
                String c18,
                String c19,
                String c20,
                String c21,
                String c22,
                String c23,
                Integer c24,
                String c25,
                String c26,
                String c27,
                String c28,
                String c29,
                String c30,
                String c31,
                String c32,
                String c33,
                String c34,
                Integer c35,
                Integer c36,
                Integer c37,
                Integer c38,
                Integer c39,
                boolean c40,
                boolean c41,
                boolean c42,
                boolean c43,
                String c44) {
            this.c1 = c1;
            this.c2 = c2;
            this.c3 = c3;
            this.c4 = c4;
            this.c5 = c5;
            this.c6 = c6;
            this.c7 = c7;
            this.c8 = c8;
            this.c9 = c9;
            this.c10 = c10;
            this.c11 = c11;
            this.c12 = c12;
            this.c13 = c13;
            this.c14 = c14;
            this.c15 = c15;
            this.c16 = c16;
            this.c17 = c17;
            this.c18 = c18;
            this.c19 = c19;
            this.c20 = c20;
            this.c21 = c21;
            this.c22 = c22;
            this.c23 = c23;
            this.c24 = c24;
            this.c25 = c25;
            this.c26 = c26;
            this.c27 = c27;
            this.c28 = c28;
            this.c29 = c29;
            this.c30 = c30;
            this.c31 = c31;
            this.c32 = c32;
            this.c33 = c33;
            this.c34 = c34;
            this.c35 = c35;
            this.c36 = c36;
            this.c37 = c37;
            this.c38 = c38;
            this.c39 = c39;
            this.c40 = c40;
            this.c41 = c41;
            this.c42 = c42;
            this.c43 = c43;
            this.c44 = c44;
        }

        /**
         * Each getter returns its field unchanged.
         */
        @Override
        public int getColumn1() {
            return c1;
        }

        @Override
        public int getColumn2() {
            return c2;
        }

        @Override
        public int getColumn3() {
            return c3;
        }

        @Override
        public Integer getColumn4() {
            return c4;
        }

        @Override
        public String getColumn5() {
            return c5;
        }

        @Override
        public String getColumn6() {
            return c6;
        }

        @Override
        public String getColumn7() {
            return c7;
        }

        @Override
        public String getColumn8() {
            return c8;
        }

        @Override
        public String getColumn9() {
            return c9;
        }

        @Override
        public String getColumn10() {
            return c10;
        }

        @Override
        public String getColumn11() {
            return c11;
        }

        @Override
        public String getColumn12() {
            return c12;
        }

        @Override
        public String getColumn13() {
            return c13;
        }

        @Override
        public String getColumn14() {
            return c14;
        }

        @Override
        public String getColumn15() {
            return c15;
        }

        @Override
        public String getColumn16() {
            return c16;
        }

        @Override
        public String getColumn17() {
            return c17;
        }

        @Override
        public String getColumn18() {
            return c18;
        }

        @Override
        public String getColumn19() {
            return c19;
        }

        @Override
        public String getColumn20() {
            return c20;
        }

        @Override
        public String getColumn21() {
            return c21;
        }

        @Override
        public String getColumn22() {
            return c22;
        }

        @Override
        public String getColumn23() {
            return c23;
        }

        @Override
        public Integer getColumn24() {
            return c24;
        }

        @Override
        public String getColumn25() {
            return c25;
        }

        @Override
        public String getColumn26() {
            return c26;
        }

        @Override
        public String getColumn27() {
            return c27;
        }

        @Override
        public String getColumn28() {
            return c28;
        }

        @Override
        public String getColumn29() {
            return c29;
        }

        @Override
        public String getColumn30() {
            return c30;
        }

        @Override
        public String getColumn31() {
            return c31;
        }

        @Override
        public String getColumn32() {
            return c32;
        }

        @Override
        public String getColumn33() {
            return c33;
        }

        @Override
        public String getColumn34() {
            return c34;
        }

        @Override
        public Integer getColumn35() {
            return c35;
        }

        @Override
        public Integer getColumn36() {
            return c36;
        }

        @Override
        public Integer getColumn37() {
            return c37;
        }

        @Override
        public Integer getColumn38() {
            return c38;
        }

        @Override
        public Integer getColumn39() {
            return c39;
        }

        @Override
        public boolean getColumn40() {
            return c40;
        }

        @Override
        public boolean getColumn41() {
            return c41;
        }

        @Override
        public boolean getColumn42() {
            return c42;
        }

        @Override
        public boolean getColumn43() {
            return c43;
        }

        /**
         * Null when the SavedNote column is NULL.
         */
        @Override
        public String getColumn44() {
            return c44;
        }
    }

    /**
     * ContentValues for an update of the user's own columns.
     */
    final class Marshal {
        /**
         * Only the keys set through the setters are present, so an update with this object changes
         * just those columns.
         */
        private final ContentValues contentValues = new ContentValues();

        public Marshal flagged(boolean flagged) {
            // Stored as 1 or 0, the values readRow decodes back to true and false.
            contentValues.put("IsFavorite", flagged ? 1 : 0);
            return this;
        }

        public Marshal marked(boolean marked) {
            contentValues.put("IsFavoriteonDevice", marked ? 1 : 0);
            return this;
        }

        public Marshal name(String name) {
            // A null name stores a null value, which in an update sets SavedNote to NULL;
            // selectIdsWithName then skips the row.
            contentValues.put("SavedNote", name);
            return this;
        }

        public ContentValues asContentValues() {
            // Returns the field itself, so later setter calls on this Marshal also change the
            // returned values.
            return contentValues;
        }
    }
}

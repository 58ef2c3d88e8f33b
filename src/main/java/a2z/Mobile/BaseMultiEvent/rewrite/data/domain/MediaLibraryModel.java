/*
 * Defines the media library record in two shapes and the SQL that fills them. MediaLibraryModel is
 * built by a MediaLibraryCreator, while MediaLibraryRow is built by a MediaLibraryFactory when
 * MediaLibraryMapper reads a cursor. All three statements return the same nine columns in the same
 * order, so the one mapper from createBuilderQuery can read the result of any of them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public interface MediaLibraryModel {

    Integer getId();

    int getCoId();

    int getBoothId();

    String getExternalAssetId();

    String getExternalAssetType();

    String getTitle();

    String getDateAdded();

    String getExhibitorName();

    String getBoothLabel();

    interface MediaLibraryRow {
        Integer getId();

        int getCoId();

        int getBoothId();

        String getExternalAssetId();

        String getExternalAssetType();

        String getTitle();

        String getDateAdded();

        String getExhibitorName();

        String getBoothLabel();
    }

    interface MediaLibraryFactory<T extends MediaLibraryRow> {
        T create(Integer id, int coId, int boothId, String externalAssetId,
                 String externalAssetType, String title, String dateAdded, String exhibitorName,
                 String boothLabel);
    }

    interface MediaLibraryCreator<T extends MediaLibraryModel> {
        T create(Integer id, int coId, int boothId, String externalAssetId, String externalAssetType, String title,
                 String dateAdded, String exhibitorName, String boothLabel);
    }

    final class MediaLibraryQueries<T extends MediaLibraryModel> {
        public final MediaLibraryCreator<T> creator;

        public MediaLibraryQueries(MediaLibraryCreator<T> creator) {
            this.creator = creator;
        }

        /**
         * Matches a media item when its title contains title or its booth's exhibitor name
         * contains exhibitorName. Each term is bound as a parameter and wrapped in % wildcards in
         * SQL, so % and _ inside a term keep their LIKE meaning.
         */
        public com.squareup.sqldelight.SqlDelightStatement search(
                String title,
                String exhibitorName
        ) {
            final List<String> __args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            query.append("SELECT m._id, m.CoID, m.BoothID, ExternalAssetID, ExternalAssetType, Title, DateAdded, b.ExhibitorName AS ExhibitorName, b.BoothLabel AS BoothLabel FROM MediaLibrary AS m JOIN Booth AS b ON m.BoothID = b.BoothID\nWHERE Title LIKE '%' || ");
            // A null term is bound as an empty string, so that side of the OR matches every row, as
            // an empty search does.
            if (title == null) {
                query.append('?').append(__args.size() + 1); __args.add("");
            } else {
                // Placeholders are numbered from the argument count before each add, so the title
                // becomes ?1 and the exhibitor name ?2. For example, search("expo", "expo") gives
                // LIKE '%' || ?1 || '%' OR b.ExhibitorName LIKE '%' || ?2 || '%' with the args
                // [expo, expo].
                query.append('?').append(__args.size() + 1);
                __args.add(title);
            }
            query.append(" || '%'");
            query.append(" OR b.ExhibitorName LIKE '%' || ");
            if (exhibitorName == null) {
                query.append('?').append(__args.size() + 1); __args.add("");
            } else {
                query.append('?').append(__args.size() + 1);
                __args.add(exhibitorName);
            }
            query.append(" || '%'");
            // The table set names both MediaLibrary and Booth, so a change to either table can
            // trigger the query again; the set is wrapped read-only.
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), __args.toArray(new String[__args.size()]), Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays.asList(new String[]{"MediaLibrary", "Booth"}))));
        }


        /**
         * Lists every media item by title without touching Booth. ExhibitorName and BoothLabel are
         * filled with empty strings so the column count and order still fit MediaLibraryMapper.
         */
        public com.squareup.sqldelight.SqlDelightStatement selectAll() {
            final List<String> __args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            query.append("SELECT _id, CoID, BoothID, ExternalAssetID, ExternalAssetType, Title, DateAdded, '' AS ExhibitorName, '' AS BoothLabel FROM MediaLibrary ORDER BY Title");
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), __args.toArray(new String[__args.size()]), Collections.singleton("MediaLibrary"));
        }

        public com.squareup.sqldelight.SqlDelightStatement selectAllWithBooth() {
            final List<String> __args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            // The inner join drops media rows whose BoothID has no matching Booth row, which
            // selectAll would still return. No ORDER BY is given, so row order is not defined.
            query.append("SELECT m._id, m.CoID, m.BoothID, ExternalAssetID, ExternalAssetType, Title, DateAdded, b.ExhibitorName AS ExhibitorName, b.BoothLabel AS BoothLabel FROM MediaLibrary AS m JOIN Booth AS b ON m.BoothID = b.BoothID");
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), __args.toArray(new String[__args.size()]), Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays.asList(new String[]{"MediaLibrary", "Booth"}))));
        }

        /**
         * Builds a mapper around the given factory; this object's creator plays no part, so the
         * factory alone decides the result type.
         */
        public <R extends MediaLibraryRow> MediaLibraryMapper<R> createBuilderQuery(
                MediaLibraryFactory<R> factory) {
            return new MediaLibraryMapper<R>(factory);
        }
    }

    final class MediaLibraryMapper<T extends MediaLibraryRow> implements com.squareup.sqldelight.RowMapper {
        private final MediaLibraryFactory<T> factory;

        public MediaLibraryMapper(MediaLibraryFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * Only id, title and date are null-checked. CoID and BoothID are read as int, and the
         * remaining text columns are passed on as the cursor returns them.
         */
        public T map(Cursor cursor) {
            return factory.create(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getInt(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8)
            );
        }

    }
}

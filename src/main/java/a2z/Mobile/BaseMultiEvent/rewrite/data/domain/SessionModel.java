/*
 * Describes a Session row and every statement and value set that reads or writes it.
 * SessionQueries keeps a caller-supplied creator and builds SqlDelightStatement objects whose SQL
 * text and table set go to the caller; most of its select and get methods just forward to one of
 * the create...Query builders. SessionCursorMapper reads the twenty-four columns of a result row
 * by position and passes them to that creator, so the Session column order, the creator's
 * parameters and the mapper must stay in step. SessionValuesBuilder and SessionMarshal fill
 * ContentValues keyed by the table's column names.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public interface SessionModel {
  int getSessionId();

  String getSessionNumber();

  String getTitle();

  String getDescription();

  String getRoomNumber();

  String getSessionDate();

  String getStartTime();

  String getEndTime();

  String getSessionType();

  String getSponsor();

  String getSponsorImage();

  Integer getIsFavorite();

  Integer getDateSortId();

  Integer getTimeSortId();

  boolean isFavoriteOnDevice();

  int getDbId();

  int getMapId();

  Integer getSessionRoomX();

  Integer getSessionRoomY();

  String getSavedNote();

  boolean isRegistered();

  boolean isQAEnabled();

  String getDetailHtml();

  int getParentSessionId();

  /**
   * Integer keys are appended to the SQL text as decimal digits, leaving the argument array empty,
   * while search terms are bound as ?1, ?2 and so on in the order they appear. Each call builds a
   * new statement, so the queries share no state beyond the creator.
   */
  final class SessionQueries<T extends SessionModel> {
    public final SessionCreator<T> creator;

    public SessionQueries(SessionCreator<T> creator) {
      this.creator = creator;
    }

    @Deprecated
    public SessionValuesBuilder createDeprecatedQuery() {
      // Passing null to the constructor sets no column, so the builder starts empty and only the
      // values the caller sets end up in it.
      return new SessionValuesBuilder(null);
    }

    /**
     * For sessionID 42 the text is "SELECT * FROM Session WHERE SessionID = 42 LIMIT 1"; LIMIT 1
     * caps the result at one row even if the id repeats.
     */
    public SqlDelightStatement createByIdQuery(int sessionID) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session ");
      qs.append("WHERE SessionID = ");
      qs.append(sessionID);
      qs.append(" LIMIT 1");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * The first SELECT returns session sessionID and the second every row whose ParentSessionID is
     * sessionID_; UNION merges them and drops duplicate rows. With 5 and 5 the result is session 5
     * and its children; different values mix one session with another's children.
     */
    public SqlDelightStatement createSessionWithChildrenQuery(int sessionID, int sessionID_) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session ");
      qs.append("WHERE SessionID = ");
      qs.append(sessionID);
      // The newline before UNION separates the keyword from the number just appended.
      qs.append("\nUNION\n");
      qs.append("SELECT s2.* FROM Session As s1\n");
      qs.append("JOIN Session as s2 ON s2.ParentSessionID = s1.SessionID\n");
      qs.append("WHERE s1.SessionID = ");
      qs.append(sessionID_);
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * Returns session sessionID plus those children of sessionID_ with IsFavoriteonDevice = 1; the
     * final ORDER BY sorts the whole UNION by DateSortID and then TimeSortID, so the parent is not
     * sure to come first.
     */
    public SqlDelightStatement createSessionWithFavoritesQuery(int sessionID, int sessionID_) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session WHERE SessionID = ");
      qs.append(sessionID);
      qs.append("\nUNION\n");
      qs.append("SELECT * FROM Session\n");
      qs.append("WHERE ParentSessionID = ");
      qs.append(sessionID_);
      qs.append("\n");
      qs.append("AND IsFavoriteonDevice = 1\n");
      qs.append("ORDER BY DateSortID, TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * The first SELECT finds the parent of session sessionID; if that session's ParentSessionID
     * matches no SessionID, it yields no row. The second returns every row with IsFavoriteonDevice
     * = 1 whose ParentSessionID equals that of session sessionID_, which takes in the session
     * itself when its flag is 1.
     */
    public SqlDelightStatement createParentSessionQuery(int sessionID, int sessionID_) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT s2.* FROM Session As s1\n");
      qs.append("JOIN Session as s2 ON s2.SessionID = s1.ParentSessionID\n");
      qs.append("WHERE s1.SessionID = ");
      qs.append(sessionID);
      qs.append("\nUNION\n");
      qs.append("SELECT s4.* FROM Session As s3\n");
      qs.append("JOIN Session AS s4 ON s4.ParentSessionID = s3.ParentSessionID\n");
      qs.append("WHERE s4.IsFavoriteonDevice = 1\n");
      qs.append("AND s3.SessionID = ");
      qs.append(sessionID_);
      qs.append("\nORDER BY s2.TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * The first SELECT returns session sessionID whether or not it matches any term; only the
     * children of sessionID_ are filtered. A child is kept when any of its four columns contains
     * its term, with LIKE's usual case-insensitive ASCII match, and a '%' or '_' inside a term
     * acts as a wildcard. For terms "A1", "keynote", "x", "B" the arguments are ["A1", "keynote",
     * "x", "B"] for ?1 to ?4.
     */
    public SqlDelightStatement createSearchQuery(int sessionID, int sessionID_, String SessionNumber,
        String Title, String DetailHTML, String RoomNumber) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      // Every term becomes a numbered bind argument; a null term is bound as an empty string.
      int idx = 1;
      qs.append("SELECT * FROM Session WHERE SessionID = ");
      qs.append(sessionID);
      qs.append("\nUNION\n");
      qs.append("SELECT s2.* FROM Session As s1\n");
      qs.append("JOIN Session as s2 ON s2.ParentSessionID = s1.SessionID\n");
      qs.append("WHERE s1.SessionID = ");
      qs.append(sessionID_);
      // The term is wrapped as '%' || term || '%' for a substring match; a null term is bound as
      // an empty string and matches every row, as an empty search does.
      qs.append("\nAND (s2.SessionNumber LIKE '%' || ");
      if (SessionNumber == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(SessionNumber);
      }
      qs.append(" || '%'\n");
      qs.append("OR s2.Title LIKE '%' || ");
      if (Title == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(Title);
      }
      qs.append(" || '%'\n");
      qs.append("OR s2.DetailHTML LIKE '%' || ");
      if (DetailHTML == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(DetailHTML);
      }
      qs.append(" || '%'\n");
      qs.append("OR s2.RoomNumber LIKE '%' || ");
      if (RoomNumber == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(RoomNumber);
      }
      // The closing parenthesis ends the group opened by "AND ("; without the pair, AND would bind
      // only to the first LIKE and the other three would match rows under any parent.
      qs.append(" || '%')\n");
      qs.append("ORDER BY DateSortID, TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * The first SELECT returns every session whose own columns contain any of the first four
     * terms; the second returns the parent of each session whose columns contain any of the last
     * four, so a matching child brings its parent in. The eight terms bind to ?1 to ?8 in
     * parameter order, and a null term becomes "", giving the pattern "%%", which LIKE matches
     * against any non-NULL column.
     */
    public SqlDelightStatement createSearchWithChildrenQuery(String SessionNumber,
        String Title, String DetailHTML, String RoomNumber, String SessionNumber_, String Title_,
        String DetailHTML_, String RoomNumber_) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      int idx = 1;
      qs.append("SELECT * FROM Session\n");
      qs.append("WHERE SessionNumber LIKE '%' || ");
      if (SessionNumber == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(SessionNumber);
      }
      qs.append(" || '%'\n");
      qs.append("OR Title LIKE '%' || ");
      if (Title == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(Title);
      }
      qs.append(" || '%'\n");
      qs.append("OR DetailHTML LIKE '%' || ");
      if (DetailHTML == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(DetailHTML);
      }
      qs.append(" || '%'\n");
      qs.append("OR RoomNumber LIKE '%' || ");
      if (RoomNumber == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(RoomNumber);
      }
      qs.append(" || '%'\n");
      // UNION keeps a parent once even when it matches on its own and through a child.
      qs.append("UNION\n");
      qs.append("SELECT s2.* \n");
      qs.append("FROM Session AS s1\n");
      qs.append("JOIN Session AS s2 on s2.SessionID = s1.ParentSessionID\n");
      qs.append("WHERE (s1.SessionNumber LIKE '%' || ");
      if (SessionNumber_ == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(SessionNumber_);
      }
      qs.append(" || '%'\n");
      qs.append("OR s1.Title LIKE '%' || ");
      if (Title_ == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(Title_);
      }
      qs.append(" || '%'\n");
      qs.append("OR s1.DetailHTML LIKE '%' || ");
      if (DetailHTML_ == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(DetailHTML_);
      }
      qs.append(" || '%'\n");
      qs.append("OR s1.RoomNumber LIKE '%' || ");
      if (RoomNumber_ == null) {
        qs.append('?').append(idx++); args.add("");
      } else {
        qs.append('?').append(idx++);
        args.add(RoomNumber_);
      }
      qs.append(" || '%')\n");
      qs.append("ORDER BY DateSortID, TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * Its rows hold only SessionDate and DateSortID, one per distinct pair, so they must not go
     * through SessionCursorMapper, which reads twenty-four columns. A date that appears with two
     * DateSortID values yields two rows.
     */
    public SqlDelightStatement createDatesQuery() {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT DISTINCT SessionDate, DateSortID FROM Session ");
      qs.append("ORDER BY DateSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * Rows with IsFavoriteonDevice = 1 in DateSortID, TimeSortID order; selectMarkedIds returns
     * this statement.
     */
    public SqlDelightStatement createFavoritesQuery() {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session WHERE IsFavoriteonDevice=1 ");
      qs.append("ORDER BY DateSortID, TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * Selects rows whose IsFavoriteonDevice is 1 while IsFavorite is 0; selectFavorites returns
     * this statement.
     */
    public SqlDelightStatement createFavoritesNotOnDeviceQuery() {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session WHERE IsFavoriteonDevice=1 ");
      qs.append("AND IsFavorite = 0 ");
      qs.append("ORDER BY DateSortID, TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * The mirror of the statement above, IsFavorite 1 with IsFavoriteonDevice 0; together the two
     * find every row where the flags differ, while rows where they agree, or where either flag is
     * NULL, appear in neither.
     */
    public SqlDelightStatement createNotFavoritesQuery() {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session WHERE IsFavoriteonDevice=0 ");
      qs.append("AND IsFavorite = 1 ");
      qs.append("ORDER BY DateSortID, TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * Three SELECTs joined by UNION: sessions listed for the track in Tracks, their children, and
     * their parents, each part taking its own TrackID. Passing 7, 7, 7 gives track 7's sessions
     * with their children and parents; the table set names Session and Tracks since both are read.
     */
    public SqlDelightStatement createTrackQuery(int TrackID, int TrackID_, int TrackID__) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT  DISTINCT s.*\n");
      qs.append("FROM Session s\n");
      qs.append("JOIN Tracks t ON t.SessionID = s.SessionID\n");
      qs.append("WHERE t.TrackID = ");
      qs.append(TrackID);
      qs.append("\nUNION\n");
      // Each "--" remark runs to the newline appended with it, so the FROM on the next line still
      // counts; without that newline the rest of the statement would become part of the remark.
      qs.append("SELECT  DISTINCT s2.* -- child sessions of session in this track\n");
      qs.append("FROM Session s\n");
      qs.append("JOIN Tracks t ON t.SessionID = s.SessionID\n");
      qs.append("JOIN Session s2 ON s2.ParentSessionID = s.SessionID\n");
      qs.append("WHERE t.TrackID = ");
      qs.append(TrackID_);
      qs.append("\nUNION\n");
      qs.append("SELECT  DISTINCT s2.* -- parent session of session in this track\n");
      qs.append("FROM Session s\n");
      qs.append("JOIN Tracks t ON t.SessionID = s.SessionID\n");
      qs.append("JOIN Session s2 ON s.ParentSessionID = s2.SessionID\n");
      qs.append("WHERE t.TrackID = ");
      qs.append(TrackID__);
      qs.append("\nORDER BY DateSortID, TimeSortID");
      // The LinkedHashSet keeps Session before Tracks, and the unmodifiable wrapper stops the
      // receiver changing the set.
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]), Collections.unmodifiableSet(
              new LinkedHashSet<>(Arrays.asList("Session", "Tracks"))));
    }

    /**
     * Returns rows whose DateSortID is dateSortID plus the parent of each row whose DateSortID is
     * dateSortID_. With 3 and 3 the result holds every session with DateSortID 3 and their
     * parents, even a parent whose own DateSortID differs.
     */
    public SqlDelightStatement createByDateQuery(Integer dateSortID, Integer dateSortID_) {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session\n");
      qs.append("WHERE DateSortID = ");
      // A null key writes "DateSortID = null", which matches no row, so that half of the UNION is
      // empty; selectByTrack passes ints, so it never hits this case.
      if (dateSortID == null) {
        qs.append("null");
      } else {
        qs.append(dateSortID.toString());
      }
      qs.append("\nUNION\n");
      qs.append("SELECT s2.* FROM Session As s1\n");
      qs.append("JOIN Session as s2 ON s1.ParentSessionID = s2.SessionID\n");
      qs.append("WHERE s1.DateSortID = ");
      if (dateSortID_ == null) {
        qs.append("null");
      } else {
        qs.append(dateSortID_.toString());
      }
      qs.append("\n");
      qs.append("ORDER BY DateSortID, TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * No ORDER BY, so row order is whatever the database returns.
     */
    public SqlDelightStatement createRegisteredQuery() {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session WHERE IsRegistered=1");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * "NOT NULL" here is SQLite's postfix form of IS NOT NULL; with <> '' it keeps only rows whose
     * SavedNote holds text. No ORDER BY is given.
     */
    public SqlDelightStatement createSavedNoteQuery() {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT * FROM Session ");
      qs.append("WHERE SavedNote NOT NULL AND SavedNote <> ''");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    /**
     * UNION keeps a session once even if it is flagged and also the parent of a flagged child; a
     * flagged child whose ParentSessionID matches no SessionID adds nothing from the second
     * SELECT.
     */
    public SqlDelightStatement createFavoritesUnionQuery() {
      StringBuilder qs = new StringBuilder();
      List<String> args = new java.util.ArrayList<String>();
      qs.append("SELECT *\n");
      qs.append("FROM Session\n");
      qs.append("WHERE IsFavoriteonDevice=1\n");
      qs.append("UNION\n");
      qs.append("SELECT s2.*\n");
      qs.append("FROM Session AS s1\n");
      qs.append("JOIN Session AS s2 ON s2.SessionID = s1.ParentSessionID\n");
      qs.append("WHERE s1.IsFavoriteonDevice = 1\n");
      qs.append("ORDER BY DateSortID, TimeSortID");
      return new SqlDelightStatement(qs.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("Session"));
    }

    public SqlDelightStatement selectById(int sessionId) {
      return createByIdQuery(sessionId);
    }

    /**
     * Every session in date and time order.
     */
    public SqlDelightStatement query() {
      // A fixed statement with no arguments, built here rather than through a create...Query
      // builder.
      return new SqlDelightStatement("SELECT * FROM Session ORDER BY DateSortID, TimeSortID", new String[0],
          Collections.singleton("Session"));
    }

    /**
     * The sessions the itinerary sync adds on the server: starred on the device, not yet on the
     * user's itinerary there (IsFavorite = 0).
     */
    public SqlDelightStatement selectFavorites() {
      return createFavoritesNotOnDeviceQuery();
    }

    /**
     * The sessions the itinerary sync removes on the server: on the user's itinerary there
     * (IsFavorite = 1), their star taken off on the device.
     */
    public SqlDelightStatement selectFavoritesOnDevice() {
      return createNotFavoritesQuery();
    }

    /**
     * Sessions the user's planner on the server holds (IsFavorite = 1).
     */
    public SqlDelightStatement selectFlaggedIds() {
      return new SqlDelightStatement("SELECT * FROM Session WHERE IsFavorite = 1 ORDER BY DateSortID, TimeSortID",
          new String[0], Collections.singleton("Session"));
    }

    public SqlDelightStatement selectMarkedIds() {
      return createFavoritesQuery();
    }

    public SqlDelightStatement selectIdsWithName() {
      return createSavedNoteQuery();
    }

    /**
     * Both ids go through unchanged; passing the same id twice returns that session with its own
     * children.
     */
    public SqlDelightStatement selectParentById(int sessionId, int parentSessionId) {
      return createSessionWithChildrenQuery(sessionId, parentSessionId);
    }

    /**
     * Parameters map one to one onto createSearchQuery: sessionId names the row that is always
     * returned and parentSessionId the parent whose children are searched.
     */
    public SqlDelightStatement selectByFilter(int sessionId, int parentSessionId, String sessionNumber, String title,
        String detailHtml, String roomNumber) {
      return createSearchQuery(sessionId, parentSessionId, sessionNumber, title, detailHtml, roomNumber);
    }

    /**
     * The first four terms match sessions directly; the child terms match children, and each
     * matching child adds its parent, not itself.
     */
    public SqlDelightStatement selectBySearchText(String sessionNumber, String title, String detailHtml, String roomNumber,
        String childSessionNumber, String childTitle, String childDetailHtml, String childRoomNumber) {
      return createSearchWithChildrenQuery(sessionNumber, title, detailHtml, roomNumber, childSessionNumber, childTitle,
          childDetailHtml, childRoomNumber);
    }

    /**
     * The sessions of one day (its DateSortID) and the parents of that day's sessions; a session
     * list opened for a day page (mode 333) passes the same key twice.
     */
    public SqlDelightStatement selectByTrack(int dateSortId, int childDateSortId) {
      return createByDateQuery(dateSortId, childDateSortId);
    }

    /**
     * A top-level session with its children starred on the device, for reloading an itinerary row
     * after its own toggle; the same session id goes in twice.
     */
    public SqlDelightStatement selectParentByCode(int sessionId, int parentSessionId) {
      return createSessionWithFavoritesQuery(sessionId, parentSessionId);
    }

    /**
     * The parent of a child session with the starred siblings, for reloading an itinerary row after
     * a child's toggle; the same child id goes in twice.
     */
    public SqlDelightStatement selectParentByTrack(int sessionId, int childSessionId) {
      return createParentSessionQuery(sessionId, childSessionId);
    }

    /**
     * The sessions of a track with their children and parents; a session list opened for a track
     * (mode 334) passes the same TrackID three times.
     */
    public SqlDelightStatement selectByCode(int trackId, int childTrackId, int parentTrackId) {
      return createTrackQuery(trackId, childTrackId, parentTrackId);
    }

    /**
     * The itinerary's sessions: those starred on this device, plus the parent of each starred
     * child so the child can be shown under it.
     */
    public SqlDelightStatement getQuery() {
      return createFavoritesUnionQuery();
    }

    /**
     * Each call returns a new, empty marshal, so values set on one never show up in another.
     */
    public SessionMarshal marshal() {
      return new SessionMarshal();
    }

    public SessionCursorMapper<T> createMapper() {
      return new SessionCursorMapper<T>(this);
    }

    /**
     * Builds the same kind of mapper as createMapper; each call makes a new one bound to these
     * queries.
     */
    public SessionCursorMapper<T> createMappedQueryAlt() {
      return new SessionCursorMapper<T>(this);
    }
  }

  /**
   * Parameters follow the Session columns in the positions SessionCursorMapper reads, 0 to 23,
   * with _id at position 15; every primitive parameter comes from a column the mapper reads
   * without an isNull check.
   */
  interface SessionCreator<T extends SessionModel> {
    T create(
            int session_id,
            String session_number,
            String title,
            String description,
            String room_number,
            String session_date,
            String start_time,
            String end_time,
            String session_type,
            String sponsor,
            String sponsor_image,
            Integer is_favorite,
            Integer date_sort_id,
            Integer time_sort_id,
            boolean is_favorite_on_device,
            int _id,
            int map_id,
            Integer session_room_x,
            Integer session_room_y,
            String saved_note,
            boolean is_registered,
            boolean is_QA_enabled,
            String detail_html,
            int parent_session_id
    );
  }

  final class SessionCursorMapper<T extends SessionModel> implements RowMapper {
    private final SessionQueries<T> sessionQueries;

    public SessionCursorMapper(SessionQueries<T> sessionQueries) {
      this.sessionQueries = sessionQueries;
    }

    @Override public T map(Cursor cursor) {
      return mapCursor(cursor);
    }

    /**
     * Reads the current row by index, so the statement must yield the Session columns in table
     * order, as SELECT * over Session does. Columns 0, 2, 5, 6, 7, 15, 16 and 23 are read without
     * an isNull check, and the flags at 14, 20 and 21 become true only for the value 1, so 0 or 2
     * read as false.
     */
    public T mapCursor(Cursor cursor) {
      return sessionQueries.creator.create(
              (cursor.getInt(0)),
              (cursor.isNull(1) ? null : cursor.getString(1)),
              (cursor.getString(2)),
              (cursor.isNull(3) ? null : cursor.getString(3)),
              (cursor.isNull(4) ? null : cursor.getString(4)),
              (cursor.getString(5)),
              (cursor.getString(6)),
              (cursor.getString(7)),
              (cursor.isNull(8) ? null : cursor.getString(8)),
              (cursor.isNull(9) ? null : cursor.getString(9)),
              (cursor.isNull(10) ? null : cursor.getString(10)),
              (cursor.isNull(11) ? null : cursor.getInt(11)),
              (cursor.isNull(12) ? null : cursor.getInt(12)),
              (cursor.isNull(13) ? null : cursor.getInt(13)),
              (cursor.getInt(14) == 1),
              (cursor.getInt(15)),
              (cursor.getInt(16)),
              (cursor.isNull(17) ? null : cursor.getInt(17)),
              (cursor.isNull(18) ? null : cursor.getInt(18)),
              (cursor.isNull(19) ? null : cursor.getString(19)),
              (cursor.getInt(20) == 1),
              (cursor.getInt(21) == 1),
              (cursor.isNull(22) ? null : cursor.getString(22)),
              (cursor.getInt(23))
      );
    }
  }

  /**
   * Collects values under the Session column names in one ContentValues; each setter overwrites
   * the key it writes and returns this, so calls can chain. Only keys that were set are present,
   * so a partial builder carries only those columns.
   */
  final class SessionValuesBuilder {
    protected final ContentValues values = new ContentValues();

    SessionValuesBuilder(SessionModel copy) {
      // With a copy, all twenty-four columns are filled from it, _id and SessionID included; with
      // null nothing is set.
      if (copy != null) {
        setSessionId(copy.getSessionId());
        setSessionNumber(copy.getSessionNumber());
        setTitle(copy.getTitle());
        setDescription(copy.getDescription());
        setRoomNumber(copy.getRoomNumber());
        setSessionDate(copy.getSessionDate());
        setStartTime(copy.getStartTime());
        setEndTime(copy.getEndTime());
        setSessionType(copy.getSessionType());
        setSponsor(copy.getSponsor());
        setSponsorImage(copy.getSponsorImage());
        setIsFavorite(copy.getIsFavorite());
        setDateSortId(copy.getDateSortId());
        setTimeSortId(copy.getTimeSortId());
        setFavoriteOnDevice(copy.isFavoriteOnDevice());
        setDbId(copy.getDbId());
        setMapId(copy.getMapId());
        setSessionRoomX(copy.getSessionRoomX());
        setSessionRoomY(copy.getSessionRoomY());
        setSavedNote(copy.getSavedNote());
        setRegistered(copy.isRegistered());
        setQAEnabled(copy.isQAEnabled());
        setDetailHtml(copy.getDetailHtml());
        setParentSessionId(copy.getParentSessionId());
      }
    }

    /**
     * Returns the builder's own ContentValues, not a copy, so later setter calls still change what
     * the caller holds.
     */
    public ContentValues getValues() {
      return values;
    }

    public SessionValuesBuilder setSessionId(int session_id) {
      values.put("SessionID", session_id);
      return this;
    }

    public SessionValuesBuilder setSessionNumber(String session_number) {
      values.put("SessionNumber", session_number);
      return this;
    }

    public SessionValuesBuilder setTitle(String title) {
      values.put("Title", title);
      return this;
    }

    public SessionValuesBuilder setDescription(String description) {
      values.put("Description", description);
      return this;
    }

    public SessionValuesBuilder setRoomNumber(String room_number) {
      values.put("RoomNumber", room_number);
      return this;
    }

    public SessionValuesBuilder setSessionDate(String session_date) {
      values.put("SessionDate", session_date);
      return this;
    }

    public SessionValuesBuilder setStartTime(String start_time) {
      values.put("StartTime", start_time);
      return this;
    }

    public SessionValuesBuilder setEndTime(String end_time) {
      values.put("EndTime", end_time);
      return this;
    }

    public SessionValuesBuilder setSessionType(String session_type) {
      values.put("SessionType", session_type);
      return this;
    }

    public SessionValuesBuilder setSponsor(String sponsor) {
      values.put("Sponsor", sponsor);
      return this;
    }

    public SessionValuesBuilder setSponsorImage(String sponsor_image) {
      values.put("SponsorImage", sponsor_image);
      return this;
    }

    public SessionValuesBuilder setIsFavorite(Integer is_favorite) {
      values.put("IsFavorite", is_favorite);
      return this;
    }

    public SessionValuesBuilder setDateSortId(Integer date_sort_id) {
      values.put("DateSortID", date_sort_id);
      return this;
    }

    public SessionValuesBuilder setTimeSortId(Integer time_sort_id) {
      values.put("TimeSortID", time_sort_id);
      return this;
    }

    public SessionValuesBuilder setFavoriteOnDevice(boolean is_favorite_on_device) {
      // Booleans are stored as 1 or 0, the form SessionCursorMapper turns back into true only for
      // 1.
      values.put("IsFavoriteonDevice", (is_favorite_on_device) ? 1 : 0);
      return this;
    }

    public SessionValuesBuilder setDbId(int _id) {
      // "_id" is a column apart from "SessionID"; the copy constructor fills it from getDbId.
      values.put("_id", _id);
      return this;
    }

    public SessionValuesBuilder setMapId(int map_id) {
      values.put("MapID", map_id);
      return this;
    }

    public SessionValuesBuilder setSessionRoomX(Integer session_room_x) {
      values.put("SessionRoomX", session_room_x);
      return this;
    }

    public SessionValuesBuilder setSessionRoomY(Integer session_room_y) {
      values.put("SessionRoomY", session_room_y);
      return this;
    }

    public SessionValuesBuilder setSavedNote(String saved_note) {
      values.put("SavedNote", saved_note);
      return this;
    }

    public SessionValuesBuilder setRegistered(boolean is_registered) {
      values.put("IsRegistered", (is_registered) ? 1 : 0);
      return this;
    }

    public SessionValuesBuilder setQAEnabled(boolean is_QA_enabled) {
      values.put("IsQAEnabled", (is_QA_enabled) ? 1 : 0);
      return this;
    }

    public SessionValuesBuilder setDetailHtml(String detail_html) {
      values.put("DetailHTML", detail_html);
      return this;
    }

    public SessionValuesBuilder setParentSessionId(int parent_session_id) {
      values.put("ParentSessionID", parent_session_id);
      return this;
    }
  }

  /**
   * ContentValues for an update of the user's own columns of a Session row (or of the same columns
   * of a Booth row).
   */
  final class SessionMarshal {
    private final ContentValues contentValues = new ContentValues();

    /**
     * flagged writes IsFavorite and marked writes IsFavoriteonDevice, each as 1 or 0, with later
     * calls overwriting earlier ones.
     */
    public SessionMarshal flagged(boolean flagged) {
      contentValues.put("IsFavorite", flagged ? 1 : 0);
      return this;
    }

    public SessionMarshal marked(boolean marked) {
      contentValues.put("IsFavoriteonDevice", marked ? 1 : 0);
      return this;
    }

    /**
     * A null name is stored as a null value for SavedNote rather than being skipped.
     */
    public SessionMarshal name(String name) {
      contentValues.put("SavedNote", name);
      return this;
    }

    /**
     * Returns the marshal's own ContentValues; only columns set through the methods above are
     * present, so an unused marshal gives an empty set.
     */
    public ContentValues asContentValues() {
      return contentValues;
    }
  }
}

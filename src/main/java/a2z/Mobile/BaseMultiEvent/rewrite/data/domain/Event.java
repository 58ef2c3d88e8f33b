/*
 * Maps the chirpeevents table in both directions. EventQuery builds the read statements and
 * creates EventCursorMapper, which turns each cursor row into the caller's event type through an
 * EventFactory. EventValues packs an event into ContentValues keyed by column name for writing.
 * Both directions share the query's Calendar converter, which stores LastLaunch as a Long, and
 * both keep booleans as 1 or 0. EventInsertStatement compiles a positional insert against a given
 * database.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Each implementation exposes one chirpeevents row through the eighteen getters below.
 */
public interface Event {
    public static final class EventQuery<T extends Event> {
        /**
         * Builds the caller's event type from the eighteen values the mapper reads per row.
         */
        public final EventFactory<T> factory;
        /**
         * Turns LastLaunch into the Long stored in the column and back; EventValues encodes with
         * it and EventCursorMapper decodes with it.
         */
        public final com.squareup.sqldelight.ColumnAdapter<Calendar, Long> calendarConverter;

        public EventQuery(final EventFactory<T> factory,
                          final com.squareup.sqldelight.ColumnAdapter<Calendar, Long> calendarConverter) {
            this.factory = factory;
            this.calendarConverter = calendarConverter;
        }

        /**
         * Each call makes a new mapper that shares this query's factory and converter; asMapper
         * does the same.
         */
        public EventCursorMapper<T> getMapper() {
            return new EventCursorMapper<>(this);
        }

        @Deprecated
        public EventValues marshal(final Event instance){
            // Copies every field of instance into a new EventValues, which encodes LastLaunch with
            // this query's converter.
            return new EventValues(instance, this.calendarConverter);
        }

        public SqlDelightStatement selectAll(){
            // date() drops any time part, so events starting on the same day are ordered by end
            // day and then by Name.
            return new SqlDelightStatement("SELECT * FROM chirpeevents ORDER BY date(StartDate), date(EndDate), Name",
                    new String[0],
                    Collections.<String>singleton("chirpeevents"));
        }

        public SqlDelightStatement selectDownloaded() {
            // EventValues writes Downloaded as 1 or 0, so this keeps the events stored with
            // downloaded true, in the same order as selectAll.
            return new SqlDelightStatement("SELECT * FROM chirpeevents WHERE Downloaded =1 ORDER BY date(StartDate), date(EndDate), Name",
                    new String[0],
                    Collections.<String>singleton("chirpeevents"));
        }

        public SqlDelightStatement selectDefaultEvent() {
            // Picks one event to open by default. The first half keeps events running now: the
            // current Unix time lies between StartDate and EndDate plus one day, so an event whose
            // EndDate is a plain date still counts for that whole day. The second half returns the
            // events whose StartDate is nearest to now in either direction, found by comparing
            // each absolute second difference with the table's minimum. LIMIT 1 applies to the
            // combined rows, so when nothing is running the first half is empty and the nearest
            // event is returned; an empty table returns no row.
            return new SqlDelightStatement("SELECT *\nFROM (SELECT * FROM chirpeevents ORDER BY date(StartDate), date(EndDate), Name)\nWHERE strftime('%s', 'now') BETWEEN strftime('%s', StartDate) AND strftime('%s', EndDate, '+1 day')\nUNION ALL\nSELECT *\nFROM chirpeevents\nWHERE abs(strftime('%s', StartDate) - strftime('%s', 'now')) =  (SELECT min(abs(strftime('%s',StartDate) - strftime('%s','now'))) FROM chirpeevents)\nLIMIT 1",
                    new String[0],
                    Collections.<String>singleton("chirpeevents"));
        }

        public SqlDelightStatement selectFavorites() {
            // Favorited is written as 1 or 0, so this keeps the events saved as favorites, ordered
            // like selectAll.
            return new SqlDelightStatement("SELECT * FROM chirpeevents WHERE Favorited = 1 ORDER BY date(StartDate), date(EndDate), Name",
                    new String[0],
                    Collections.<String>singleton("chirpeevents"));

        }

        public SqlDelightStatement selectById(int eventId) {

        List<String> args = new ArrayList<String>();
        // eventId is written into the SQL text as a decimal number, so the argument array is
        // empty; eventId 12 gives WHERE EventID = 12.
        return new SqlDelightStatement("SELECT * FROM chirpeevents WHERE EventID = " + eventId,
                args.toArray(new String[args.size()]),
                Collections.<String>singleton("chirpeevents"));
        }

        public SqlDelightStatement search(Object lengthTerm, Object separatorTerm, String name, String city, String location, String country, String keywords) {
            List<String> args = new ArrayList<String>();
            // index numbers the placeholders ?1, ?2, ... in step with args, so the nth value added
            // binds to ?n.
            int index = 1;
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM chirpeevents\nWHERE (LENGTH(");
            // A String term is bound as a parameter; any other object, Integer 5 for example, is
            // written into the SQL as its text, giving LENGTH(5).
            if (!(lengthTerm instanceof String)) {
                sql.append(lengthTerm);
            } else {
                sql.append('?').append(index++);
                args.add((String) lengthTerm);
            }
            // This opening test gates every row: a bound lengthTerm of "" has LENGTH 0 and a
            // separatorTerm of ";" fails the comparison, so either one returns no rows.
            sql.append(") <> 0 AND ");
            if (!(separatorTerm instanceof String)) {
                sql.append(separatorTerm);
            } else {
                sql.append('?').append(index++);
                args.add((String) separatorTerm);
            }
            // Each field is a substring match, so "expo" becomes the pattern %expo%, and SQLite's
            // LIKE ignores ASCII case by default; the five fields are ORed, so a hit in any one
            // selects the row.
            sql.append(" <> ';') AND\n(Name LIKE '%' || ");
            // A null search term is bound as an empty string, so '%' || '' || '%' matches every row,
            // as an empty search does (before, the literal null made the pattern NULL and that LIKE
            // clause never matched).
            if (name == null) {
                sql.append('?').append(index++); args.add("");
            } else {
                sql.append('?').append(index++);
                args.add(name);
            }
            sql.append(" || '%'\nOR City LIKE '%' || ");
            if (city == null) {
                sql.append('?').append(index++); args.add("");
            } else {
                sql.append('?').append(index++);
                args.add(city);
            }
            sql.append(" || '%'\nOR Location LIKE '%' || ");
            if (location == null) {
                sql.append('?').append(index++); args.add("");
            } else {
                sql.append('?').append(index++);
                args.add(location);
            }
            sql.append(" || '%'\nOR Country LIKE '%' || ");
            if (country == null) {
                sql.append('?').append(index++); args.add("");
            } else {
                sql.append('?').append(index++);
                args.add(country);
            }
            sql.append(" || '%'\nOR Keywords LIKE '%' || ");
            if (keywords == null) {
                sql.append('?').append(index++); args.add("");
            } else {
                sql.append('?').append(index++);
                args.add(keywords);
            }
            sql.append(" || '%')\nORDER BY date(StartDate), date(EndDate), Name");
            // With both leading terms as Strings, seven values are bound: ?1 lengthTerm, ?2
            // separatorTerm, then name, city, location, country and keywords as ?3 to ?7; each
            // non-String leading term lowers every later number by one.
            return new SqlDelightStatement(sql.toString(), args.toArray(new String[args.size()]), Collections.singleton("chirpeevents"));
        }

        public EventCursorMapper<T> asMapper() {
            // Same as getMapper: a new mapper bound to this query.
            return new EventCursorMapper(this);
        }
    }

    /**
     * Collects column values for a write; every setter writes into the single ContentValues that
     * getValues and asContentValues return, and returns this so calls chain.
     */
    public static final class EventValues {
        private final com.squareup.sqldelight.ColumnAdapter<Calendar, Long> calendarConverter;
        protected final ContentValues values;

        /**
         * A null note leaves the values empty; otherwise all eighteen getters are copied, so every
         * column key, Keywords included, is present.
         */
        EventValues(final Event note, final com.squareup.sqldelight.ColumnAdapter<Calendar, Long> calendarConverter) {
            this.values = new ContentValues();
            this.calendarConverter = calendarConverter;
            if (note != null) {
                this.setEventId(note.getEventId());
                this.setExternalEventId(note.getExternalEventId());
                this.setName(note.getName());
                this.setAlias(note.getAlias());
                this.setLocation(note.getLocation());
                this.setDescription(note.getDescription());
                this.setIndustry(note.getIndustry());
                this.setCity(note.getCity());
                this.setState(note.getState());
                this.setCountry(note.getCountry());
                this.setStartDate(note.getStartDate());
                this.setEndDate(note.getEndDate());
                this.setUrl(note.getUrl());
                this.setIconUrl(note.getIconUrl());
                this.setFavorited(note.isFavorited());
                this.setLastLaunch(note.getLastLaunch());
                this.setDownloaded(note.isDownloaded());
                this.setKeywords(note.getKeywords());
            }
        }

        public ContentValues asContentValues() {
            return getValues();
        }

        /**
         * The short-named methods only delegate to the matching setters.
         */
        public EventValues startDate(final String value) {
            return setStartDate(value);
        }

        public EventValues endDate(final String value) {
            return setEndDate(value);
        }

        public EventValues favorited(final boolean value) {
            return setFavorited(value);
        }

        public EventValues downloaded(final boolean value) {
            return setDownloaded(value);
        }

        public EventValues lastLaunch(final Calendar value) {
            return setLastLaunch(value);
        }

        /**
         * Returns the held instance itself, so setters called later still change what the caller
         * already has.
         */
        public ContentValues getValues() {
            return this.values;
        }

        public EventValues setEventId(final int value) {
            values.put("EventID", value);
            return this;
        }

        public EventValues setExternalEventId(final int value) {
            values.put("ExternalEventID", value);
            return this;
        }

        public EventValues setName(final String value) {
            values.put("Name", value);
            return this;
        }

        public EventValues setAlias(final String value) {
            values.put("Alias", value);
            return this;
        }

        public EventValues setLocation(final String value) {
            values.put("Location", value);
            return this;
        }

        public EventValues setDescription(final String value) {
            values.put("Description", value);
            return this;
        }

        public EventValues setIndustry(final String value) {
            values.put("Industry", value);
            return this;
        }

        public EventValues setCity(final String value) {
            values.put("City", value);
            return this;
        }

        public EventValues setState(final String value) {
            values.put("State", value);
            return this;
        }

        public EventValues setCountry(final String value) {
            values.put("Country", value);
            return this;
        }

        public EventValues setStartDate(final String value) {
            values.put("StartDate", value);
            return this;
        }

        public EventValues setEndDate(final String value) {
            values.put("EndDate", value);
            return this;
        }

        public EventValues setUrl(final String value) {
            values.put("URL", value);
            return this;
        }

        public EventValues setIconUrl(final String value) {
            values.put("IconURL", value);
            return this;
        }

        public EventValues setFavorited(final boolean value) {
            // Stored as 1 or 0; EventCursorMapper reads true back only for exactly 1.
            values.put("Favorited", value ? 1 : 0);
            return this;
        }

        public EventValues setLastLaunch(final Calendar value) {
            // A null Calendar writes an explicit SQL NULL under LastLaunch rather than leaving the
            // key out, and the mapper's isNull check turns it back into null.
            if (value != null) {
                values.put("LastLaunch", calendarConverter.encode(value));
            } else {
                values.putNull("LastLaunch");
            }
            return this;
        }

        public EventValues setDownloaded(final boolean value) {
            values.put("Downloaded", value ? 1 : 0);
            return this;
        }

        public EventValues setKeywords(final String value) {
            values.put("Keywords", value);
            return this;
        }
    }

    /**
     * Compiles the insert once against the given database; the seventeen placeholders take values
     * by position in the listed column order, starting at 1.
     */
    public static final class EventInsertStatement extends com.squareup.sqldelight.SqlDelightCompiledStatement.Insert {
        private final EventQuery<? extends Event> query;

        public EventInsertStatement(final SQLiteDatabase db, final EventQuery<? extends Event> query) {
            super(
                "chirpeevents",
                db.compileStatement(
                    "INSERT INTO chirpeevents(EventID, ExternalEventID, Name, Alias, Location, Description, Industry, City, State, Country, StartDate, EndDate, URL, IconURL, Favorited, LastLaunch, Downloaded)\nVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                )
            );
            this.query = query;
        }
    }

    public static final class EventCursorMapper<T extends Event> implements RowMapper {
        private final EventQuery<T> queryFactory;

        public EventCursorMapper(final EventQuery<T> queryFactory) {
            this.queryFactory = queryFactory;
        }


        /**
         * Reads by position, so SELECT * must return the table's columns in this order: 0 EventID,
         * 1 ExternalEventID, 2 Name through 13 IconURL in getter order, 14 Favorited, 15
         * LastLaunch, 16 Downloaded, 17 Keywords. Favorited and Downloaded are true only for a
         * stored 1. LastLaunch is null for SQL NULL; otherwise its Long is decoded by the query's
         * converter.
         */
        public T map(final Cursor cursor) {
            return queryFactory.factory.createEvent(
                (cursor.getInt(0)),
                (cursor.getInt(1)),
                (cursor.getString(2)),
                (cursor.getString(3)),
                (cursor.getString(4)),
                (cursor.getString(5)),
                (cursor.getString(6)),
                (cursor.getString(7)),
                (cursor.getString(8)),
                (cursor.getString(9)),
                (cursor.getString(10)),
                (cursor.getString(11)),
                (cursor.getString(12)),
                (cursor.getString(13)),
                (cursor.getInt(14) == 1),
                cursor.isNull(15) ? null : queryFactory.calendarConverter.decode(cursor.getLong(15)),
                (cursor.getInt(16) == 1),
                (cursor.getString(17))
            );
        }
    }

    /**
     * Receives the values in column order and decides the concrete event type the queries produce.
     */
    public interface EventFactory<T extends Event> {
        T createEvent(
                final int eventId,
                final int externalEventId,
                final String name,
                final String alias,
                final String location,
                final String description,
                final String industry,
                final String city,
                final String state,
                final String country,
                final String startDate,
                final String endDate,
                final String url,
                final String iconUrl,
                final boolean favorited,
                final Calendar lastLaunch,
                final boolean downloaded,
                final String keywords
            );
    }

    public abstract int getEventId();

    public abstract int getExternalEventId();

    /**
     * EventValues copies each of these back under its column name, so a String getter returning
     * null writes a SQL NULL for that column.
     */
    public abstract String getName();

    public abstract String getAlias();

    public abstract String getLocation();

    public abstract String getDescription();

    public abstract String getIndustry();

    public abstract String getCity();

    public abstract String getState();

    public abstract String getCountry();

    public abstract String getStartDate();

    public abstract String getEndDate();

    public abstract String getUrl();

    public abstract String getIconUrl();

    public abstract boolean isFavorited();

    public abstract Calendar getLastLaunch();

    public abstract boolean isDownloaded();

    public abstract String getKeywords();
}

package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static date helpers: dates as text in the server's patterns (always read in US English, in the
 * device's time zone) to and from milliseconds, and the fields of a time.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * A SimpleDateFormat for the pattern. The stand-alone letters 'c' (day of week) and 'L' (month)
     * that the patterns use become 'E' and 'M', which read and write the same in English.
     */
    static SimpleDateFormat formatter(String pattern) {
        StringBuilder plain = new StringBuilder(pattern.length());
        boolean quoted = false;
        // A quote toggles literal mode, so letters inside quotes stay as written; a doubled quote
        // toggles twice and leaves the mode unchanged.
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == 'c') {
                c = 'E';
            } else if (!quoted && c == 'L') {
                c = 'M';
            }
            plain.append(c);
        }
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
        // day and month names English whatever the device language, and the time zone is the
        // device's.
        return new SimpleDateFormat(plain.toString(), Locale.US);
    }

    /**
     * The time that the text gives in the pattern, or null when the text is empty or does not
     * match.
     */
    static Date parseOrNull(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // parse(String) may stop before the end of the text, so anything after a match is
            // ignored.
            return formatter(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The time in milliseconds that the text gives in the pattern, or 0 when it does not match. */
    public static long parse(String text, String pattern) {
        Date date = parseOrNull(text, pattern);
        return date == null ? 0L : date.getTime();
    }

    /** Same as {@link #parse(String, String)}. */
    public static long parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /** Same as {@link #parse(String, String)}. */
    public static long parseMillis(String text, String pattern) {
        return parse(text, pattern);
    }

    /** Same as {@link #parse(String, String)}. */
    public static long parseToMillis(String text, String pattern) {
        return parse(text, pattern);
    }

    /** The time as text in the pattern. */
    public static String format(long millis, String pattern) {
        return formatter(pattern).format(new Date(millis));
    }

    /** Same as {@link #format(long, String)}; a null time gives an empty string. */
    public static String formatDate(Long millis, String pattern) {
        return millis == null ? "" : format(millis, pattern);
    }

    /**
     * One field of the time: 0 the year, 1 the month (0 for January), 2 the day of the month,
     * 3 the hour of the day (0 to 23), 4 the minute.
     */
    public static int getField(long millis, int field) {
        // Fields are read in the device's time zone; field 1 follows Calendar, so June gives 5.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        switch (field) {
            case 0:
                return calendar.get(Calendar.YEAR);
            case 1:
                return calendar.get(Calendar.MONTH);
            case 2:
                return calendar.get(Calendar.DAY_OF_MONTH);
            case 3:
                return calendar.get(Calendar.HOUR_OF_DAY);
            case 4:
                return calendar.get(Calendar.MINUTE);
            default:
                throw new IllegalArgumentException("Unknown field " + field);
        }
    }

    /** The start (midnight) of the day; month 0 is January. */
    public static long toDateMillis(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, before the date is set. The calendar
        // is lenient, so month 12 of 2018 gives 1 January 2019.
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /** The same day at the given hour (0 to 23) and minute, with no seconds. */
    public static long withTime(long millis, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The day of {@code date} at the time of day of {@code time}. */
    public static long combineDateAndTime(Long date, Long time) {
        Calendar clock = Calendar.getInstance();
        // Only the hour and minute of time, in the device's zone, are kept; seconds go. Both
        // arguments must be non-null, as they are unboxed.
        clock.setTimeInMillis(time);
        return withTime(date, clock.get(Calendar.HOUR_OF_DAY), clock.get(Calendar.MINUTE));
    }

    /**
     * The dates between the two texts (both in the pattern) as the device shows a date range, or
     * an empty string when the start does not match.
     */
    public static String formatDateRange(Context context, String start, String end, String pattern) {
        return DateUtils.formatRange(context, start, end, pattern);
    }

    /**
     * A day name such as "Tuesday, 5 June 2018" in the device's language; a name that is not such
     * a date stays as it is.
     */
    public static String translateName(Context context, String name) {
        // After the c to E swap this reads "EEEE, d MMMM yyyy" in English, for example "Tuesday, 5
        // June 2018"; the device then writes it in its own language.
        Date date = parseOrNull(name, "cccc', 'd' 'MMMM' 'yyyy");
        if (date == null) {
            return name;
        }
        return android.text.format.DateUtils.formatDateTime(context, date.getTime(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY);
    }
}

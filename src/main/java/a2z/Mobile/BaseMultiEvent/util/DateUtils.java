package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;

import java.util.Date;

/**
 * Date helpers of the domain models: event and session dates as text to milliseconds, and dates
 * shown the device's way.
 */
public final class DateUtils {

    /** The patterns an event's start and end dates come in. */
    static final String[] EVENT_DATE_PATTERNS = {"yyyy-MM-dd", "M/d/yyyy"};

    private DateUtils() {
    }

    /** The time that the text gives in the pattern, or null when it does not match. */
    public static Date parseDate(String text, String pattern) {
        return DateUtil.parseOrNull(text, pattern);
    }

    /** The time in milliseconds, 0 for null. */
    public static long toMillis(Date date) {
        return date == null ? 0L : date.getTime();
    }

    /** The time in milliseconds that the text gives in the pattern, or 0 when it does not match. */
    public static long parseMillis(String text, String pattern) {
        return DateUtil.parse(text, pattern);
    }

    /** An event date ("yyyy-MM-dd" or "M/d/yyyy") in milliseconds, or 0 when it is neither. */
    public static long parseDateMillis(String text) {
        // Tried in order, and the first match wins: "2018-06-05" takes the first pattern, while
        // "6/5/2018" fails it at the slash and takes the second.
        for (String pattern : EVENT_DATE_PATTERNS) {
            Date date = DateUtil.parseOrNull(text, pattern);
            if (date != null) {
                return date.getTime();
            }
        }
        return 0L;
    }

    /** An event date as the device shows a date, or the text itself when it is not a date. */
    public static String formatDate(Context context, String text) {
        long millis = parseDateMillis(text);
        // 0 marks no match; a null text then gives an empty string.
        if (millis == 0L) {
            return text == null ? "" : text;
        }
        return android.text.format.DateUtils.formatDateTime(context, millis,
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * The dates between the two texts (both in the pattern) as the device shows a date range; an
     * end that does not match gives the start date alone, a start that does not match an empty
     * string.
     */
    public static String formatRange(Context context, String start, String end, String pattern) {
        Date startDate = DateUtil.parseOrNull(start, pattern);
        if (startDate == null) {
            return "";
        }
        Date endDate = DateUtil.parseOrNull(end, pattern);
        // An end before the start is clamped to the start, so the range never runs backwards.
        long endMillis = endDate == null || endDate.before(startDate) ? startDate.getTime() : endDate.getTime();
        // The framework takes an end at midnight as the day before, so the end is put just past it.
        return android.text.format.DateUtils.formatDateRange(context, startDate.getTime(), endMillis + 1,
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR);
    }
}

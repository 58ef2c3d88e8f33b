/*
 * Orders itinerary items by start time. Each item becomes a time string, taken from its
 * appointment when it has one and otherwise from its session's date and time. That string is
 * parsed to milliseconds with DateUtil, using one of two patterns chosen by whether the item has a
 * session, and the two results are compared as longs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.sorting;

import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;

import java.util.Comparator;

public class ItineraryItemComparator implements Comparator
{
    /**
     * Raw Comparator, so any argument that is not an ItineraryItem throws a ClassCastException.
     */
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareItems((ItineraryItem) o1, (ItineraryItem) o2);
    }

    public int compareItems(ItineraryItem o1, ItineraryItem o2) {
        String date_one, date_two;
        long time_one, time_two;

        // The appointment takes precedence. Without one, the session's date and time are joined
        // with "-", matching the literal '-' in the session pattern below, so an item must have
        // either an appointment or a session.
        date_one = o1.getAppointment() != null ?
                String.format("%s", o1.getAppointment().getStartTime()) :
                String.format("%s-%s", o1.getSession().getDetails().getDate(), o1.getSession().getDetails().getTime());
        date_two = o2.getAppointment() != null ?
                String.format("%s", o2.getAppointment().getStartTime()) :
                String.format("%s-%s", o2.getSession().getDetails().getDate(), o2.getSession().getDetails().getTime());

        // The pattern follows session presence: the day-name/month-name pattern when a session
        // exists, and the numeric year/month/day pattern otherwise.
        time_one = DateUtil.parseToMillis(date_one, o1.getSession() != null ?
                "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a" : "yyyy/MM/dd h:mm:ss a");
        time_two = DateUtil.parseToMillis(date_two, o2.getSession() != null ?
                "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a" : "yyyy/MM/dd h:mm:ss a");

        // Compares explicitly, not by subtracting, because a long difference cast to int could
        // overflow and flip the sign.
        if (time_one < time_two) return -1;
        else if (time_one == time_two) return 0;
        else return 1;
    }
}

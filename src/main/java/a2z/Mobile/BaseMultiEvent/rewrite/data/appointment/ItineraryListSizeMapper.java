/*
 * Reports how many itinerary entries loadItinerary received and saved; the null guard earlier in
 * the chain means size() never sees null here.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

final class ItineraryListSizeMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ItineraryListSizeMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ItineraryListSizeMapper();

    private ItineraryListSizeMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list) {
        return ((List<?>) list).size();
    }
}

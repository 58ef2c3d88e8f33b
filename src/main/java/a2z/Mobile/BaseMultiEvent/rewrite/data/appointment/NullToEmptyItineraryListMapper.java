/*
 * Guards loadItinerary against a response with no data: null becomes a new empty list, so
 * saveFavorites still runs, clearing both favourite flags on every row, and the size stage emits 0
 * instead of failing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;

import java.util.ArrayList;
import java.util.List;

final class NullToEmptyItineraryListMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.NullToEmptyItineraryListMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.NullToEmptyItineraryListMapper();

    private NullToEmptyItineraryListMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list) {
        return list == null ? new ArrayList<SessionDetails>() : (List<?>) list;
    }
}

package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a null server list into an empty one. saveFavorites then clears all favorites instead of
 * skipping the write.
 */
final class NullToEmptyItineraryListMapper implements rx.b.e {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.NullToEmptyItineraryListMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.NullToEmptyItineraryListMapper();

    private NullToEmptyItineraryListMapper() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object list) {
        return list == null ? new ArrayList<SessionDetails>() : (List<?>) list;
    }
}

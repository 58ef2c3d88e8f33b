package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * The count emitted is the number of sessions the server returned, not the number of rows written.
 */
final class ItineraryListSizeMapper implements rx.b.e {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ItineraryListSizeMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ItineraryListSizeMapper();

    private ItineraryListSizeMapper() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object list) {
        return ((List<?>) list).size();
    }
}

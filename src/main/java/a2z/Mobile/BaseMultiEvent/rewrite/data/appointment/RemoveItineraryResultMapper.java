/*
 * Maps the remove-from-itinerary response to the result of removeFavoritesFromItinerary: 1 when
 * its data value parses as true with case ignored, otherwise 0.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

final class RemoveItineraryResultMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RemoveItineraryResultMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RemoveItineraryResultMapper();

    private RemoveItineraryResultMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object rootWrapper) {
        // e.g. "True" gives 1, while "false", "" or null give 0.
        return Boolean.parseBoolean((String) ((A2zRootWrapper) rootWrapper).rootNode.data.value) ? 1 : 0;
    }
}

/*
 * Unwraps the itinerary response for loadItinerary by casting the root node's data value to a
 * list; a null value passes on for NullToEmptyItineraryListMapper to replace, and a non-list value
 * fails the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import java.util.List;

final class ItineraryResponseMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ItineraryResponseMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ItineraryResponseMapper();

    private ItineraryResponseMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object rootWrapper) {
        return (List<?>) ((A2zRootWrapper) rootWrapper).rootNode.data.value;
    }
}

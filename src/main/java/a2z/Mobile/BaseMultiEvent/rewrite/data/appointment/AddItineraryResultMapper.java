/*
 * Turns the add-to-itinerary response into the result of
 * SessionRepository.addFavoritesToItinerary: 1 when the wrapped data value reads as true,
 * otherwise 0.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

final class AddItineraryResultMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AddItineraryResultMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AddItineraryResultMapper();

    private AddItineraryResultMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object rootWrapper) {
        // parseBoolean ignores case and gives false for null or any other text, e.g. "TRUE" gives
        // 1 and "ok" gives 0; a non-String value fails the cast and onErrorReturn turns that into
        // 0.
        return Boolean.parseBoolean((String) ((A2zRootWrapper) rootWrapper).rootNode.data.value) ? 1 : 0;
    }
}

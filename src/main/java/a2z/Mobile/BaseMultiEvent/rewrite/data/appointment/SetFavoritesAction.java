/*
 * Side effect in loadItinerary's doOnNext: writes the received itinerary list into the local
 * favourite flags through saveFavorites, and the same list then flows on unchanged to the size
 * stage.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;

import java.util.List;

final class SetFavoritesAction implements rx.functions.Action1 {
    private final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository;
    private final com.squareup.sqlbrite.BriteDatabase database;

    private SetFavoritesAction(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
        this.repository = repository;
        this.database = database;
    }

    public static rx.functions.Action1 create(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
        return new SetFavoritesAction(repository, database);
    }


    @Override
    public void call(Object list) {
        // The row count saveFavorites returns is dropped; an exception thrown here becomes a
        // stream error, which ItineraryErrorMapper turns into 0.
        repository.saveFavorites(database, (List<SessionDetails>) list);
    }
}

package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;

import java.util.List;

/**
 * Side effect in the stream: it writes the received list as the full set of favorites. The list
 * itself passes on unchanged.
 */
final class SetFavoritesAction implements rx.b.b_2 {
    private final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository;
    private final com.squareup.b.b_2 database;

    private SetFavoritesAction(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.b.b_2 database) {
        this.repository = repository;
        this.database = database;
    }

    public static rx.b.b_2 create(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.b.b_2 database) {
        return new SetFavoritesAction(repository, database);
    }


    @Override
    public void call(Object list) {
        repository.saveFavorites(database, (List<SessionDetails>) list);
    }
}

package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import com.squareup.b.b_2;

/**
 * Ignores its input and reloads the booth by id. The emitted booth then shows the database state
 * after the update, not the values it was given.
 */
final class BoothFavoriteSaveFunc implements rx.b.e {
    private final BoothRepository repository;
    private final b_2 database;
    private final Booth booth;

    private BoothFavoriteSaveFunc(BoothRepository repository, b_2 database, Booth booth) {
        this.repository = repository;
        this.database = database;
        this.booth = booth;
    }

    public static rx.b.e create(final BoothRepository repository, final b_2 database, final Booth booth) {
        return new BoothFavoriteSaveFunc(repository, database, booth);
    }

    @Override
    public Object a(Object input) {
        // loadBooth blocks for the first row, so this must run off the main thread.
        return repository.loadBooth(database, booth.boothId());
    }
}

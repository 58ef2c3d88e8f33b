/*
 * Map step after a favourite-flag update that changed at least one row: it ignores the incoming
 * value and returns the booth reread by its id through loadBooth, which blocks the calling thread
 * until the query emits and yields null when no row matches.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import com.squareup.sqlbrite.BriteDatabase;

final class BoothFavoriteSaveFunc implements rx.functions.Func1 {
    private final BoothRepository repository;
    private final BriteDatabase database;
    private final Booth booth;

    private BoothFavoriteSaveFunc(BoothRepository repository, BriteDatabase database, Booth booth) {
        this.repository = repository;
        this.database = database;
        this.booth = booth;
    }

    public static rx.functions.Func1 create(final BoothRepository repository, final BriteDatabase database, final Booth booth) {
        return new BoothFavoriteSaveFunc(repository, database, booth);
    }

    @Override
    public Object call(Object input) {
        return repository.loadBooth(database, booth.boothId());
    }
}

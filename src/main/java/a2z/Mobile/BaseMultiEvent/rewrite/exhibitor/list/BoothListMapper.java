/*
 * Singleton Rx function that casts each incoming object to a SqlBrite query and returns whatever
 * ExhibitorListPresenterImpl.mapBooths makes of it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

final class BoothListMapper implements rx.functions.Func1 {

    private static final BoothListMapper INSTANCE = new BoothListMapper();

    private BoothListMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object query) {
        return ExhibitorListPresenterImpl.mapBooths((com.squareup.sqlbrite.SqlBrite.Query) query);
    }
}

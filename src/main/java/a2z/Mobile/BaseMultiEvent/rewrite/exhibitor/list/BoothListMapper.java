package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

/**
 * Stateless adapter that hands each query result to ExhibitorListPresenterImpl.mapBooths, so one
 * shared instance serves every subscriber.
 */
final class BoothListMapper implements rx.b.e {

    private static final BoothListMapper INSTANCE = new BoothListMapper();

    private BoothListMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object query) {
        return ExhibitorListPresenterImpl.mapBooths((com.squareup.b.f.c) query);
    }
}

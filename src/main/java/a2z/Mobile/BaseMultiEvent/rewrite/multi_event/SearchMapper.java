package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

/**
 * Mapping function that pairs the fixed query with each emitted string and returns the search
 * result.
 */
final class SearchMapper implements rx.b.e {
    private final AbstractEventActivity presenter;
    private final String query;
    private SearchMapper(AbstractEventActivity presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }
    public static rx.b.e create(AbstractEventActivity presenter,
                                String query) {
        return new SearchMapper(presenter, query);
    }

    @Override
    public Object a(Object object) {
        return presenter.search(query, (String) object);
    }
}

package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

/**
 * Mapping function that pairs the fixed query with each emitted string and returns the search
 * result.
 */
final class SearchMapper implements rx.functions.Func1 {
    private final AbstractEventActivity presenter;
    private final String query;
    private SearchMapper(AbstractEventActivity presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }
    public static rx.functions.Func1 create(AbstractEventActivity presenter,
                                String query) {
        return new SearchMapper(presenter, query);
    }

    @Override
    public Object call(Object object) {
        return presenter.search(query, (String) object);
    }
}

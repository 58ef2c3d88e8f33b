package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

/**
 * Defers a search for a fixed query so it can be posted to run later.
 */
final class SearchRunnable implements Runnable {
    private final AbstractEventActivity presenter;
    private final String query;
    private SearchRunnable(AbstractEventActivity presenter, String query){
        this.presenter = presenter;
        this.query = query;
    }
    public static Runnable create(AbstractEventActivity presenter,
                                     String query) {
        return new SearchRunnable(presenter, query);
    }

    @Override
    public void run() {
        presenter.search(query);
    }
}

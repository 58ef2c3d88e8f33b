/*
 * Runnable holding an activity and the query given to create. Each run calls the activity's
 * one-argument search with that query, unlike SearchMapper, which also passes an emitted value.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class SearchRunnable implements Runnable {
    private final AbstractEventActivity activity;
    private final String query;
    private SearchRunnable(AbstractEventActivity activity, String query){
        this.activity = activity;
        this.query = query;
    }
    public static Runnable create(AbstractEventActivity activity,
                                     String query) {
        return new SearchRunnable(activity, query);
    }

    @Override
    public void run() {
        activity.search(query);
    }
}

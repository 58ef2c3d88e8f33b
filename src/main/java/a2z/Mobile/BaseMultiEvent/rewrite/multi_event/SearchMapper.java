/*
 * RxJava mapping function bound to an activity and a fixed query. Each emitted value, cast to
 * String, is passed with that query to the activity's two-argument search, and the result becomes
 * the mapped value.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class SearchMapper implements rx.functions.Func1 {
    private final AbstractEventActivity activity;
    private final String query;
    private SearchMapper(AbstractEventActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }
    public static rx.functions.Func1 create(AbstractEventActivity activity,
                                String query) {
        return new SearchMapper(activity, query);
    }

    @Override
    public Object call(Object object) {
        return activity.search(query, (String) object);
    }
}

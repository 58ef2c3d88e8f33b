/*
 * Predicate for booth searches: a booth passes when its lowercased name contains the lowercased
 * query, or when its booth number contains the query exactly as typed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothSearchFunc implements rx.functions.Func1 {
    private final String query;

    private BoothSearchFunc(final String query) {
        this.query = query;
    }

    public static rx.functions.Func1 create(final String query) {
        return new BoothSearchFunc(query);
    }

    @Override
    public Object call(Object booth) {
        final Booth mBooth = ((Booth) booth);
        // Example: query "A1" keeps a booth numbered "A12" and one named "Sea1", but not one
        // numbered "a12", because the number test is case-sensitive.
        return mBooth.getName().toLowerCase().contains(query.toLowerCase()) || mBooth.getBoothNumber().contains(query);
    }
}

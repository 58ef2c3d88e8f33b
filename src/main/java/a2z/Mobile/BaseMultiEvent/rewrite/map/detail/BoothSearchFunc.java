package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Matches names ignoring case, but booth numbers only with the query's exact case.
 */
final class BoothSearchFunc implements rx.b.e {
    private final String query;

    private BoothSearchFunc(final String query) {
        this.query = query;
    }

    public static rx.b.e create(final String query) {
        return new BoothSearchFunc(query);
    }

    @Override
    public Object a(Object booth) {
        final Booth mBooth = ((Booth) booth);
        return mBooth.getName().toLowerCase().contains(query.toLowerCase()) || mBooth.getBoothNumber().contains(query);
    }
}

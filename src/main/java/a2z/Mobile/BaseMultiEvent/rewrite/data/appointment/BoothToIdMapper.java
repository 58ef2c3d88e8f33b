/*
 * Shared, stateless Func1 that maps a Booth to its id; in the remove-from-plan sync it turns each
 * removed-on-device booth into an id for the joined request.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothToIdMapper implements rx.functions.Func1 {
    private static final BoothToIdMapper INSTANCE = new BoothToIdMapper();
    private BoothToIdMapper() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        final Booth booth = (Booth) input;
        return booth.boothId();
    }
}

/*
 * Filter for updateSessionFlag: lets the update's row count through only when at least one row
 * changed, so the session is reloaded only then; a count of 0 leaves the stream empty.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

final class PositiveCountMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.PositiveCountMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.PositiveCountMapper();

    private PositiveCountMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object integer) {
        return (Integer) integer > 0;
    }
}

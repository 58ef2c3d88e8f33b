/*
 * Emits the number of registered sessions that loadRegisteredSessions received and saved; the
 * earlier null guard means the list reaching size() is never null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

final class RegisteredListSizeMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RegisteredListSizeMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RegisteredListSizeMapper();

    private RegisteredListSizeMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list) {
        return ((List<?>) list).size();
    }
}

/*
 * Null guard for loadRegisteredSessions: null becomes a new empty list, so saveRegistrations
 * commits its reset of IsRegistered rather than taking its null branch that rolls the reset back,
 * and the size stage emits 0.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;

import java.util.ArrayList;
import java.util.List;

final class NullToEmptyRegisteredListMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.NullToEmptyRegisteredListMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.NullToEmptyRegisteredListMapper();

    private NullToEmptyRegisteredListMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list) {
        return list == null ? new ArrayList<SessionDetails>() : (List<?>) list;
    }
}

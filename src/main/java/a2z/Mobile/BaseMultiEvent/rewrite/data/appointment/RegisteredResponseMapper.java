/*
 * Extracts the registered-sessions list from the response wrapper by casting its root node's data
 * value; null goes on to NullToEmptyRegisteredListMapper, and a non-list value throws, which
 * RegisteredErrorMapper turns into 0.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import java.util.List;

final class RegisteredResponseMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RegisteredResponseMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RegisteredResponseMapper();

    private RegisteredResponseMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object rootWrapper) {
        return (List<?>) ((A2zRootWrapper) rootWrapper).rootNode.data.value;
    }
}

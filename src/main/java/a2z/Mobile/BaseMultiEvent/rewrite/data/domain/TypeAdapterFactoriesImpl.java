package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the type adapters of the domain values: the generated ones of ChirpeEvent and
 * Appointment, and for a push token the fields of TokenJson (Dbguid, Eventid, ChirpeEventId,
 * DeviceType, Token).
 */
final class TypeAdapterFactoriesImpl extends TypeAdapterFactories {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // The checks run in this order and also match subtypes, so a type assignable to more than
        // one gets the first adapter.
        if (ChirpeEvent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ChirpeEvent.typeAdapter(gson);
        } else if (Appointment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Appointment.typeAdapter(gson);
        } else if (PushNotificationToken.class.isAssignableFrom(rawType)) {
            // Push tokens go through TokenJson's adapter. getDelegateAdapter skips this factory,
            // so the lookup cannot return here again.
            return (TypeAdapter<T>) gson.getDelegateAdapter(this, TypeToken.get(TokenJson.class));
        }
        // Null tells Gson this factory does not handle the type, so Gson asks the next factory.
        return null;
    }
}

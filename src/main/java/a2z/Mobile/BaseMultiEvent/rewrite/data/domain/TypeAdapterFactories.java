package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.t;

/**
 * Gson type adapter factory; create() always returns a new TypeAdapterFactoriesImpl.
 */
public abstract class TypeAdapterFactories implements t {
    public static t create() {
        return new TypeAdapterFactoriesImpl();
    }
}

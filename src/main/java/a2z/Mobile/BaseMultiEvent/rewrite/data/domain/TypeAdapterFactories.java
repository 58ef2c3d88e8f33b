/*
 * Gives Gson a TypeAdapterFactory: create() returns a new TypeAdapterFactoriesImpl on each call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.TypeAdapterFactory;

public abstract class TypeAdapterFactories implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new TypeAdapterFactoriesImpl();
    }
}

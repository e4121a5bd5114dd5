/*
 * Specialises AbstractConverter for WorkManager Data: serialize uses the value's toString form,
 * and identity passes a value through unchanged.
 */
package de.rendavia.mticket.response;

import androidx.work.Data;

/**
 * Converter that turns Data values into their string form.
 **/
public final class DataStringConverter extends AbstractConverter<Data> {

    /**
     * The call factory is only handed on to the superclass.
     */
    public DataStringConverter(Call.Factory callFactory) {
        super(callFactory);
    }

    @Override
    public String serialize(Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String dataString = data.toString();
        Intrinsics.checkNotNullExpressionValue(dataString, "data.toString()");
        return dataString;
    }

    /**
     * Returns the argument itself, not a copy.
     */
    @Override
    public Data identity(Data identity) {
        Intrinsics.checkNotNullParameter(identity, "<this>");
        return identity;
    }
}

/*
 * Exposes NumberConversionsBase's int, double-to-int, float-to-int and double-to-long conversions
 * as static calls. Each method passes its argument straight to the base method with the same name.
 */
package de.rendavia.mticket.response;

public final class NumberConversions extends NumberConversionsBase {
    /**
     * The private constructor leaves the class usable only through its static methods.
     */
    private NumberConversions() {
    }

    public static int convertInt(int value) {
        return NumberConversionsBase.convertInt(value);
    }

    public static int convertDoubleToInt(double value) {
        return NumberConversionsBase.convertDoubleToInt(value);
    }

    public static int convertFloatToInt(float value) {
        return NumberConversionsBase.convertFloatToInt(value);
    }

    public static long convertDoubleToLong(double value) {
        return NumberConversionsBase.convertDoubleToLong(value);
    }
}

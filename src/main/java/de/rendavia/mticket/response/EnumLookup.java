/*
 * Resolves an enum constant of a given class from its exact name.
 */
package de.rendavia.mticket.response;

class EnumLookup {
    public static Object lookupEnum(Class<? extends Enum<?>> enumClass, String tag) {
        return Enum.valueOf((Class) enumClass, tag);
    }
}

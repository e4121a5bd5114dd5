/*
 * Singleton with a private constructor; its toString always returns kotlin.Unit.
 */
package de.rendavia.mticket.response;

public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

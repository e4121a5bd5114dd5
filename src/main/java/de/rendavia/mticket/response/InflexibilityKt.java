/*
 * Extension check that is true for every Flexibility value except INFLEXIBLE.
 */
package de.rendavia.mticket.response;

public final class InflexibilityKt {
    public static final boolean isNotInflexible(Flexibility flexibility) {
        Intrinsics.checkNotNullParameter(flexibility, "<this>");
        return flexibility != Flexibility.INFLEXIBLE;
    }
}

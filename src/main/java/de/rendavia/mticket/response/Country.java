/*
 * Immutable value pairing a country name with a code; both must be non-null, and equality, hashing
 * and the printed form all use the two fields together.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Country {
    private final String code;
    private final String name;

    /**
     * Takes the name first and the code second, the reverse of the field order, so positional
     * callers must not swap them; a null for either throws before any field is set.
     */
    public Country(String name, String code) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        Country country = (Country) obj;
        if (!Intrinsics.areEqual(this.name, country.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, country.code);
    }

    public int hashCode() {
        return (this.name.hashCode() * 31) + this.code.hashCode();
    }

    public String toString() {
        String name = this.name;
        String code = this.code;
        return "Country(name=" + name + ", code=" + code + ")";
    }
}

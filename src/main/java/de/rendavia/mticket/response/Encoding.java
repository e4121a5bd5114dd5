/*
 * Holds an encoding name and compares instances by that name alone.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class Encoding {
    private final String name;

    private Encoding(@NonNull String str) {
        // A null name fails at once, so equals and hashCode never meet null.
        Objects.requireNonNull(str, "name is null");
        this.name = str;
    }

    public static Encoding create(@NonNull String str) {
        return new Encoding(str);
    }

    public String name() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        // Exact, case-sensitive string comparison: "utf-8" and "UTF-8" are different encodings.
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        // Derived only from name, so equal instances hash alike.
        return 1000003 ^ this.name.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}

/*
 * Abstract holder of a URI and an optional name. The two-argument constructor is private, so
 * subclasses create instances through the public constructors.
 */
package de.rendavia.mticket.response;

import android.net.Uri;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UriSource {
    private final Uri uri;
    private final String name;

    private UriSource(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public UriSource(Uri uri, String name, int mask, DefaultConstructorMarker constructorMarker) {
        // Default-argument form: when mask has bit value 2 set, the name is replaced by null. For
        // example, mask 2 keeps the URI but drops the name.
        this(uri, (mask & 2) != 0 ? null : name, null);
    }

    public UriSource(Uri uri, String name, DefaultConstructorMarker constructorMarker) {
        this(uri, name);
    }
}

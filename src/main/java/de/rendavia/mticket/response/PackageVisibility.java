/*
 * Models a single package-level visibility, named "package", that ranks itself against other
 * visibilities and supplies a fixed display string.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;

public final class PackageVisibility extends Visibility {

    /**
     * The private constructor keeps this the only instance.
     */
    public static final PackageVisibility INSTANCE = new PackageVisibility();

    private PackageVisibility() {
        super("package", false);
    }

    @Override
    public Integer a(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        // Comparing with itself gives 0, and any other visibility gives 1 or -1, so the result is
        // never null.
        if (this == visibility) {
            return 0;
        }
        return Visibilities.a.b(visibility) ? 1 : -1;
    }

    @Override
    public String b() {
        return "public/*package*/";
    }

    @Override
    public Visibility d() {
        return Visibilities.g.a;
    }
}

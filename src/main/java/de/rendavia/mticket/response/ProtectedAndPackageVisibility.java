/*
 * Defines a single shared visibility value whose compareWith orders it against other visibilities.
 * It is equal to itself and incomparable with Visibilities.b.a; against any other visibility the
 * result depends on Visibilities.a.b, and unwrap maps it to Visibilities.g.a.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;

public final class ProtectedAndPackageVisibility extends Visibility {

    public static final ProtectedAndPackageVisibility INSTANCE;

    private ProtectedAndPackageVisibility() {
        super("protected_and_package", true);
    }

    @Override
    public String getName() {
        // The display name differs from the internal name passed to the superclass constructor.
        return "protected/*protected and package*/";
    }

    @Override
    public Integer compareWith(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (Intrinsics.areEqual(this, visibility)) {
            return 0;
        } else if (visibility == Visibilities.b.a) {
            return null;
        } else {
            // Returns 1 when Visibilities.a.b accepts the argument and -1 otherwise, so 0 comes
            // only from the equality branch.
            return Visibilities.a.b(visibility) ? 1 : -1;
        }
    }

    @Override
    public Visibility unwrap() {
        return Visibilities.g.a;
    }

    static {
        ProtectedAndPackageVisibility instance = new ProtectedAndPackageVisibility();
        INSTANCE = instance;
    }
}

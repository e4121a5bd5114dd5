/*
 * Package fragment built from a module and a qualified name, whose r() returns the fixed b42.b.a
 * value.
 */
package de.rendavia.mticket.response;

public final class EmptyPackageFragment extends hl2 {
    public EmptyPackageFragment(c72 module, v01 fqName) {
        super(module, fqName);
        Intrinsics.f(module, "module");
        Intrinsics.f(fqName, "fqName");
    }

    @Override
    public b42.b r() {
        return b42.b.a;
    }
}

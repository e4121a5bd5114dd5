/*
 * Adds a reflection modifier bit set to ClassLike and provides static helpers that decode it with
 * java.lang.reflect.Modifier.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Modifier;

public interface Modifiable extends ClassLike {

    int getModifiers();

    final class Modifiers {
        public static Visibility getVisibility(Modifiable modifiable) {
            final int modifiers = modifiable.getModifiers();
            // Checks public, then private, then protected, and splits protected on the static bit;
            // a value with none of the three access bits maps to package visibility. E.g.
            // PROTECTED plus STATIC (4 plus 8, so 12) gives ProtectedStaticVisibility, while
            // PROTECTED alone (4) gives ProtectedAndPackageVisibility.
            return Modifier.isPublic(modifiers) ? StandardVisibilities.PUBLIC.INSTANCE :
                    Modifier.isPrivate(modifiers) ? StandardVisibilities.PRIVATE.INSTANCE :
                            Modifier.isProtected(modifiers) ? (
                                    Modifier.isStatic(modifiers) ? ProtectedStaticVisibility.INSTANCE :
                                            ProtectedAndPackageVisibility.INSTANCE
                            ) : PackageVisibility.INSTANCE;
        }

        public static boolean isAbstract(Modifiable modifiable) { return Modifier.isAbstract(modifiable.getModifiers()); }
        public static boolean isFinal(Modifiable modifiable) { return Modifier.isFinal(modifiable.getModifiers()); }
        public static boolean isStatic(Modifiable modifiable) { return Modifier.isStatic(modifiable.getModifiers()); }
    }
}

/*
 * Holds a fixed, ordered set of ClassId values, built once from six FqName constants when the
 * class loads and handed out through the singleton instance.
 */
package de.rendavia.mticket.response;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ClassIdRegistry {

    public static final ClassIdRegistry instance = new ClassIdRegistry();
    private static final Set<ClassId> supportedClassIds;

    private ClassIdRegistry() {
    }

    static {
        Iterable fqNames = CollectionUtils.listOfArray(new FqName[]{ClassIdConstants.firstFqName, ClassIdConstants.secondFqName, ClassIdConstants.thirdFqName, ClassIdConstants.fourthFqName, ClassIdConstants.fifthFqName, ClassIdConstants.sixthFqName});
        LinkedHashSet<ClassId> classIds = new LinkedHashSet<>();
        for (FqName fqName : (Iterable<FqName>) fqNames) {
            // LinkedHashSet keeps the constants' order and drops any duplicate ClassId.
            classIds.add(ClassId.m(fqName));
        }
        supportedClassIds = classIds;
    }

    public final Set<ClassId> getSupportedClassIds() {
        // Returns the stored set itself, not a copy.
        return supportedClassIds;
    }
}

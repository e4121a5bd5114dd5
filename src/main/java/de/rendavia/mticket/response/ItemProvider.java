/*
 * Looks up ClassDescriptor2 items by package FqName, tests support for a name in a package, and
 * fetches one item by ClassId.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ItemProvider {
    Collection<ClassDescriptor2> provideItems(FqName fqName);

    boolean supports(FqName fqName, Name name);

    ClassDescriptor2 provideItem(ClassId classId);
}

/*
 * Declares a generic visitor with one method per element kind, each taking the element and a data
 * value of type D and returning R. An implementation chooses its behaviour through whichever
 * method is called for the element being visited.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;

/**
 * R is the result each visit returns and D is the extra value passed along unchanged with each
 * call.
 */
public interface TypeVisitor<R, D> {
    R visitClassOrObject(ClassDescriptor2 classDescriptor, D d);
    R visitClass(ClassTypeDescriptor descriptor, D d);
    R visitEnumEntry(EnumEntryDescriptor descriptor, D d);
    R visitPackageFragment(PackageFragmentDescriptor descriptor, D d);
    R visitMemberFromInlineClass(InlineClassMemberDescriptor descriptor, D d);
    R visitPackage(PackageDescriptor descriptor, D d);
    R visitModule(PackageFragment packageFragment, D d);
    R visitTypeParameter(TypeParameterDescriptor descriptor, D d);
    R visitValueParameter(TypeDeclaration declaration, D d);
    R visitVariable(FunctionDescriptor descriptor, D d);
    R visitProperty(RouteSchedule schedule, D d);
    R visitProviderTicketConfig(ProviderTicketConfig config, D d);
    R visitTypeAlias(TypeAliasDescriptor descriptor, D d);
}

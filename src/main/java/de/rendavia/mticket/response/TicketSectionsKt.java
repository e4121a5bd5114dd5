/*
 * Gathers a type declaration's four built-in types (primary, secondary, tertiary and quaternary)
 * into one collection, in that order.
 */
package de.rendavia.mticket.response;

import java.util.Collection;

public final class TicketSectionsKt {
  public static final Collection<ProductIdentity> sectionsOf(TypeDeclaration typeDeclaration) {
    Intrinsics.checkNotNullParameter(typeDeclaration, "<this>");
    return CollectionUtils.listOf(new ErrorType[]{typeDeclaration.getBuiltIns().getPrimaryType(), typeDeclaration.getBuiltIns().getSecondaryType(), typeDeclaration.getBuiltIns().getTertiaryType(), typeDeclaration.getBuiltIns().getQuaternaryType()});
  }
}

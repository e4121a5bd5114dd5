/*
 * Declares a class-descriptor view that narrows several inherited getters to specific return
 * types. It adds queries for member scopes, constructors, the companion object, the original
 * descriptor, sealed subclasses and flags such as inline, value and expect.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface ClassDescriptor2 extends ParameterizedClassifier, SelectableItems {

  @Override
  ErrorType getClassName();

  /**
   * Returns a ClassKind; the constructor queries are getPrimaryConstructor and getConstructors,
   * which return RouteSearchBuilder values.
   */
  ClassKind getConstructor();

  @Override
  List<TypeParameterDescriptor> getItems();

  @Override
  Modality getDetails();

  MemberScope substitute(KotlinTypeBase kotlinType);

  @Override
  DisplayItem getVisibility();

  @Override
  VisitableNode unwrap();

  boolean isHidden();

  PropertyWithType<ErrorType> getParameters();

  ChainableModel getEnumEntries();

  ClassDescriptor2 getCompanionObject();

  ClassDescriptor2 getOriginal();

  MemberScope getReturnType();

  MemberScope getErasedType();

  MemberScope getUnsubstitutedMemberScope();

  RouteSearchBuilder getPrimaryConstructor();

  Collection<RouteSearchBuilder> getConstructors();

  boolean isInline();

  boolean isValue();

  boolean isExpect();

  boolean isCompanionObject();

  Collection<ClassDescriptor2> getSealedSubclasses();
}

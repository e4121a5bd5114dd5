/*
 * Describes a type parameter: its position, variance, reification, bounds and default type, and
 * the original descriptor it comes from.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public interface TypeParameterDescriptor extends ClassifierDescriptor, Marker2 {
  int getIndex();

  @Override
  ListItem2 getTypeConstructor();

  boolean isReified();

  TypeVariance getVariance();

  /**
   * TypeAliasSubstitution keys its map by this value.
   */
  TypeParameterDescriptor getOriginal();

  KotlinType2 getDefaultType();

  boolean isCapturedFromOuterDeclaration();

  List<ProductIdentity> getUpperBounds();
}

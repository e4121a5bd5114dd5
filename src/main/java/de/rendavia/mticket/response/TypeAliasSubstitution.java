/*
 * Records how the type parameters of one type alias map to the arguments it was given, linked to
 * the substitution it was expanded from. Factory.create pairs the alias's parameters with the
 * arguments and builds the map. getSubstitution then resolves a type constructor through that map,
 * and isDescriptorInScope walks the parent chain to tell whether an alias is already being
 * expanded.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;

public final class TypeAliasSubstitution {

  /**
   * Shared factory; the marker argument is ignored.
   */
  public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
  private final TypeAliasDescriptor descriptor;
  private final List<TypeProjection> arguments;
  /**
   * Keys are the original type parameter descriptors, as produced in Factory.create.
   */
  private final Map<TypeParameterDescriptor, TypeProjection> substitutionMap;
  /**
   * The parent is null for the outermost substitution.
   */
  private final TypeAliasSubstitution parent;

  private TypeAliasSubstitution(TypeAliasSubstitution parent, TypeAliasDescriptor descriptor, List<? extends TypeProjection> arguments, Map<TypeParameterDescriptor, ? extends TypeProjection> substitutionMap) {
    this.parent = parent;
    this.descriptor = descriptor;
    this.arguments = (List)arguments;
    this.substitutionMap = (Map)substitutionMap;
  }

  public final List<TypeProjection> getArguments() {
    return this.arguments;
  }

  public final TypeAliasDescriptor getDescriptor() {
    return this.descriptor;
  }

  /**
   * Returns null when the constructor's classifier is not a type parameter or has no entry in the
   * map.
   */
  public final TypeProjection getSubstitution(ListItem2 constructor) {
    Intrinsics.checkNotNullParameter(constructor, "constructor");
    ClassifierDescriptor classifier = constructor.getClassifierDescriptor();
    TypeProjection substitution;
    // The classifier is looked up as it stands, so it matches only if it equals the original
    // descriptor used as the key.
    if (classifier instanceof TypeParameterDescriptor) {
      substitution = this.substitutionMap.get(classifier);
    } else {
      substitution = null;
    }

    return substitution;
  }

  /**
   * Checks this descriptor and then each ancestor in turn; for example, for a chain C to B to A,
   * asking C about A fails at C and B and succeeds at A.
   */
  public final boolean isDescriptorInScope(TypeAliasDescriptor descriptor) {
    Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    boolean fallback = false;
    boolean inScope;
    if (Intrinsics.areEqual(this.descriptor, descriptor)) {
      inScope = true;
    } else {
      // A null parent ends the recursion with false.
      TypeAliasSubstitution parent = this.parent;
      boolean parentInScope;
      if (parent == null) {
        parentInScope = false;
      } else {
        parentInScope = parent.isDescriptorInScope(descriptor);
      }

      // inScope is true only if the parent chain found the descriptor.
      inScope = fallback;
      if (parentInScope) {
        inScope = true;
      }
    }

    return inScope;
  }

  public TypeAliasSubstitution(TypeAliasSubstitution parent, TypeAliasDescriptor descriptor, List arguments, Map substitutionMap, DefaultConstructorMarker marker) {
    this(parent, descriptor, arguments, substitutionMap);
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * The parent may be null; the alias descriptor and the argument list may not.
     */
    public final TypeAliasSubstitution create(TypeAliasSubstitution parent, TypeAliasDescriptor typeAliasDescriptor, List<? extends TypeProjection> arguments) {
      Intrinsics.checkNotNullParameter(typeAliasDescriptor, "typeAliasDescriptor");
      Intrinsics.checkNotNullParameter(arguments, "arguments");
      // Reads the alias's declared type parameters in declaration order.
      Iterable parameters = typeAliasDescriptor.getTypeConstructor().getParameters();
      Intrinsics.checkNotNullExpressionValue(parameters, "typeAliasDescriptor.typeConstructor.parameters");
      Collection destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters, 10));

      Iterator iterator = parameters.iterator();

      while(iterator.hasNext()) {
        // Stores each parameter's original descriptor, so lookups do not depend on which copy of a
        // parameter the alias exposes.
        destination.add(((TypeParameterDescriptor)iterator.next()).getOriginal());
      }

      // Pairs parameters and arguments through CollectionUtils.zip and turns the pairs into the
      // lookup map; for example, parameters A, B with arguments Int, String map A to Int and B to
      // String.
      Map substitutionMap = MapBuilder.toMap(CollectionUtils.zip(destination, arguments));
      return new TypeAliasSubstitution(parent, typeAliasDescriptor, arguments, substitutionMap, (DefaultConstructorMarker)null);
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}

/*
 * Annotation descriptor for a Java deprecation annotation. Its argument map is computed lazily by
 * the resolver context's storage manager from DeprecatedArgumentsProvider and read through a
 * delegated-property accessor.
 */
package de.rendavia.mticket.response;

import java.util.Map;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class DeprecatedJavaAnnotationDescriptor extends BaseJavaAnnotationDescriptor {
   /**
    * Metadata for the allValueArguments property, passed to LazyValues.getValue as the property
    * being read.
    */
   static final KProperty[] $$delegatedProperties = new KProperty[]{ClassNameFormatter.property(new ReflectedPropertyReference(ClassNameFormatter.classOf(DeprecatedJavaAnnotationDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
   private final ReadyCallback annotationArguments;

   public DeprecatedJavaAnnotationDescriptor(RouteSection annotation, LazyJavaResolverContext c) {
      super(c, annotation, kotlin.reflect.jvm.internal.impl.builtins.d.a.c_4);
      Intrinsics.checkNotNullParameter(c, "c");
      // Wrapped by the storage manager so the map is built on first read rather than at
      // construction.
      this.annotationArguments = c.getStorageManager().createLazyValue(DeprecatedArgumentsProvider.INSTANCE);
   }

   @Override
   public Map<Name, ValueHolder2<?>> getAllValueArguments() {
      // Yields the provider's one-entry message map.
      return (Map)LazyValues.getValue(this.annotationArguments, this, $$delegatedProperties[0]);
   }
}

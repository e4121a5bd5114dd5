/*
 * Builds an annotation descriptor whose argument map is produced by a Function0 handed to the
 * context settings' createLazyValue and read through a property-delegate lookup. The map holds at
 * most one entry, keyed by the default name. Its value comes from the source: a TreeNode source
 * supplies its children to the constant factory, and a BookingOverview source is wrapped in a
 * one-element list first.
 */
package de.rendavia.mticket.response;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

public final class LazyAnnotationDescriptor extends AbstractAnnotation {
   /**
    * A one-element array of property references. Index 0 describes the allValueArguments property
    * and is passed to the delegate lookup in getAllValueArguments3.
    */
   static final KProperty[] propertyDelegates = new KProperty[]{ClassNameFormatter.functionOf(new ReflectedPropertyReference(ClassNameFormatter.kotlinClassFor(LazyAnnotationDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
   private final ReadyCallback allValueArgumentsLazy;

   public LazyAnnotationDescriptor(RouteSection annotation, LazyJavaResolverContext context) {
      super(context, annotation, kotlin.reflect.jvm.internal.impl.builtins.d.a.i_3);
      Intrinsics.checkNotNullParameter(annotation, "annotation");
      // The context argument is reported under the name "c" when it is null.
      Intrinsics.checkNotNullParameter(context, "c");
      // Builds the value arguments from the first annotation argument on first access
      final class AllValueArgumentsLambda extends Lambda implements Function0 {
         @Override
         public final Map invoke() {
            Object source = LazyAnnotationDescriptor.this.getSource();
            Object value;
            if (source instanceof TreeNode) {
               value = ConstantFactory.factory.createValue(((TreeNode)LazyAnnotationDescriptor.this.getSource()).getChildren());
            } else {
               // Any source that is neither a TreeNode nor a BookingOverview leaves value null.
               value = source instanceof BookingOverview ? ConstantFactory.factory.createValue(CollectionUtils.listOfElement(LazyAnnotationDescriptor.this.getSource())) : null;
            }

            Map valueArguments;
            if (value != null) {
               valueArguments = MapBuilder.mapOf(PairFactory.pairOf(StandardNames.names.getDefaultName(), value));
            } else {
               valueArguments = null;
            }

            // A null value, whether from an unsupported source or from the factory, yields an
            // empty map, so callers never receive null.
            return valueArguments == null ? MapBuilder.emptyMap() : valueArguments;
         }

         AllValueArgumentsLambda() {
            super(0);
         }
      }
      this.allValueArgumentsLazy = context.getSettings().createLazyValue(new AllValueArgumentsLambda());
   }

   @Override
   public Map getAllValueArguments3() {
      // Passes this instance and propertyDelegates[0] with the thunk, so the map comes from the
      // lambda built in the constructor.
      return (Map)DelegatesKt.getValueFromThunk(this.allValueArgumentsLazy, this, propertyDelegates[0]);
   }
}

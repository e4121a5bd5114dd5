/*
 * Zero-argument function, shared as one instance, that builds the argument map of a deprecation
 * annotation: the annotation's message name mapped to the string value "Deprecated in Java".
 */
package de.rendavia.mticket.response;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

final class DeprecatedArgumentsProvider extends Lambda<Map<Name, ? extends StringValue>> implements Function0<Map<Name, ? extends StringValue>> {
   public static final DeprecatedArgumentsProvider INSTANCE = new DeprecatedArgumentsProvider();

   DeprecatedArgumentsProvider() {
      super(0);
   }

   @Override
   public final Map<Name, StringValue> invoke() {
      // Each invoke builds a new single-entry map. Callers that want one shared map cache the
      // result.
      return MapBuilder.mapOf(
         PairFactory.pairOf(AnnotationNames.INSTANCE.getMessageName(), new StringValue("Deprecated in Java"))
      );
   }
}

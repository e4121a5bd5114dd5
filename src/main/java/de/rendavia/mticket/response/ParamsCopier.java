/*
 * Builds a copy of the parameters with a new type, arguments, parent and one extras entry.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.Pair;

public interface ParamsCopier extends ParamsBase {
  ParamsCopier withArguments(ProductIdentity type, List<ParameterData> arguments, ProductIdentity parent,
      Pair<ExtrasHolder.Key<?>, ?> extras);
}

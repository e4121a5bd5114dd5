/*
 * Interface extending VisitableNode that adds one accessor returning a Kotlin reflection
 * SourceElement.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface ConfigProvider4 extends VisitableNode {
   SourceElement getConfig();
}

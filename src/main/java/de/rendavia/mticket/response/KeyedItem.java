/*
 * A source element that also exposes a string key.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface KeyedItem extends SourceElement {
    String getKey();
}

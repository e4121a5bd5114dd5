/*
 * Abstract type with no members of its own; concrete subclasses must implement
 * ClassifierDescriptor.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public abstract class BaseModel implements ClassifierDescriptor {
}

/*
 * Kotlin reflection hook that decides whether one property may override another when Java fields
 * are involved. It gives a verdict only when both descriptors are properties and their d() results
 * are equal; then two Java fields are overridable, exactly one Java field is incompatible, and no
 * Java field leaves the decision to other conditions.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class OverridabilityCondition implements ExternalOverridabilityCondition {
    @Override
    public ExternalOverridabilityCondition.Contract getContract() {
        return ExternalOverridabilityCondition.Contract.BOTH;
    }

    @Override
    public ExternalOverridabilityCondition.Result isOverridable(CallableDescriptor superDescriptor, CallableDescriptor subDescriptor, ClassDescriptor classDescriptor) {
        Intrinsics.f(superDescriptor, "superDescriptor");
        Intrinsics.f(subDescriptor, "subDescriptor");
        // Pairs that are not both properties, such as two functions or a function and a property,
        // get UNKNOWN so other conditions decide.
        if (!(subDescriptor instanceof PropertyDescriptor) || !(superDescriptor instanceof PropertyDescriptor)) {
            return ExternalOverridabilityCondition.Result.UNKNOWN;
        }
        if (!Intrinsics.b(((PropertyDescriptor) subDescriptor).d(), ((PropertyDescriptor) superDescriptor).d())) {
            return ExternalOverridabilityCondition.Result.UNKNOWN;
        }
        PropertyDescriptor subProperty = (PropertyDescriptor) subDescriptor;
        boolean subIsJavaField = FieldDescriptors.isJavaField(subProperty);
        PropertyDescriptor superProperty = (PropertyDescriptor) superDescriptor;
        boolean superIsJavaField = FieldDescriptors.isJavaField(superProperty);
        // E.g. a Java field paired with a property that is not a Java field gives INCOMPATIBLE,
        // while two properties that are both non-fields give UNKNOWN.
        return (subIsJavaField && superIsJavaField) ? ExternalOverridabilityCondition.Result.OVERRIDABLE : (subIsJavaField || superIsJavaField) ? ExternalOverridabilityCondition.Result.INCOMPATIBLE : ExternalOverridabilityCondition.Result.UNKNOWN;
    }
}

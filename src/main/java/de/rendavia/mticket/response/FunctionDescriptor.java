/*
 * Describes a function through its type parameters, visibility, extension receiver and inline
 * flag. It can also return the descriptor it derives from, or a copy with its types replaced by a
 * substitutor.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface FunctionDescriptor extends DescriptorWithTypeParameters {
    ClassDescriptor2 getOriginal();
    
    boolean isInline();

    @Override
    List<TypeParameterDescriptor> getTypeParameters();
    
    ReceiverParameter getExtensionReceiver();

    @Override
    ProductIdentity getVisibility();
    
    FunctionDescriptor substitute(TypeSubstitutor substitutor);
}

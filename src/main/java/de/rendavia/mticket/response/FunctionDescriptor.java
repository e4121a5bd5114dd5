package de.rendavia.mticket.response;

import java.util.List;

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

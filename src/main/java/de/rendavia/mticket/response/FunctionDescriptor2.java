/*
 * Declares the contract for a function declaration in a descriptor model: boolean queries, links
 * back to the original and overridden declarations, type substitution, and a builder for making
 * modified copies. newBuilder yields a DescriptorBuilder whose setters each return the builder, so
 * changes chain before build produces the new descriptor.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface FunctionDescriptor2 extends ParamsBase {
    /**
     * These overrides of ParamsBase narrow the return types: getOriginal to DisplayItem and
     * getOverriddenDescriptors to a collection of FunctionDescriptor2.
     */
    @Override
    DisplayItem getOriginal();

    @Override
    Collection<? extends FunctionDescriptor2> getOverriddenDescriptors();

    boolean isExpect();

    boolean isHidden();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    FunctionDescriptor2 substitute(TypeSubstitutor typeSubstitutor);

    FunctionDescriptor2 getInitialDescriptor();

    /**
     * Every setter returns DescriptorBuilder<D>, so calls chain; build ends the chain and returns
     * the type D chosen by the implementation behind newBuilder.
     */
    public interface DescriptorBuilder<D extends FunctionDescriptor2> {
        D build();

        DescriptorBuilder<D> clearDispatchReceiver();

        DescriptorBuilder<D> clearOriginal();

        DescriptorBuilder<D> clearSubstitution();

        DescriptorBuilder<D> setAnnotations(Annotations annotations);

        DescriptorBuilder<D> setCopy(boolean z);

        DescriptorBuilder<D> setCopyOfOwner();

        DescriptorBuilder<D> setDispatchReceiverParameter(ChainableModel chainableModel);

        DescriptorBuilder<D> setDisplay(DisplayItem displayItem);

        DescriptorBuilder<D> setExtensionReceiverParameter(ChainableModel chainableModel);

        DescriptorBuilder<D> setKind(ParamsBase.DeclarationDescriptorBuilder declarationDescriptorBuilder);

        DescriptorBuilder<D> setModality(Modality modality);

        DescriptorBuilder<D> setName(Name name);

        DescriptorBuilder<D> setOwner(ParamsBase descriptor);

        DescriptorBuilder<D> setPreserve();

        DescriptorBuilder<D> setReturnType(KotlinTypeBase type);

        DescriptorBuilder<D> setSource(VisitableNode source);

        DescriptorBuilder<D> setTypeParameters(List<TypeParameterDescriptor> list);

        DescriptorBuilder<D> setValueParameters(List<ValueParameter> list);

        DescriptorBuilder<D> setVisibility(ProductIdentity productIdentity);
    }

    boolean isActual();

    /**
     * The wildcard lets each implementation return a builder for its own descriptor subtype.
     */
    DescriptorBuilder<? extends FunctionDescriptor2> newBuilder();

    FunctionDescriptor2 getOriginalFunction();
}

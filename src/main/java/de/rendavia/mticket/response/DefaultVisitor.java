/*
 * Base visitor that sends each descriptor kind to one of a few catch-all hooks, so a subclass can
 * handle whole groups by overriding one method. Class, package fragment, type parameter, type
 * declaration, route schedule, chainable model and type alias descriptors go straight to
 * visitDefault. Function-like descriptors, function descriptors and provider ticket configs go to
 * visitFunctionDescriptor2. Value parameters pass through visitVariableDeclaration, which also
 * ends at visitDefault.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;

public class DefaultVisitor<R, D> implements DescriptorVisitor<R, D> {

    @Override
    public R visitClassDescriptor(ClassDescriptor classDescriptor, D data) {
        return visitDefault(classDescriptor, data);
    }

    @Override
    public R visitChainableModel(ChainableModel chainableModel, D data) {
        return visitDefault(chainableModel, data);
    }

    @Override
    public R visitFunctionLikeDescriptor(FunctionLikeDescriptor descriptor, D data) {
        return visitFunctionDescriptor2(descriptor, data);
    }

    @Override
    public R visitValueParameter(ValueParameter valueParameter, D data) {
        // Routed through the variable hook, so overriding visitVariableDeclaration covers value
        // parameters as well.
        return visitVariableDeclaration(valueParameter, data);
    }

    @Override
    public R visitPackageFragment(PackageFragment packageFragment, D data) {
        return visitDefault(packageFragment, data);
    }

    @Override
    public R visitTypeParameterDescriptor(TypeParameterDescriptor typeParameter, D data) {
        return visitDefault(typeParameter, data);
    }

    @Override
    public R visitTypeDeclaration(TypeDeclaration typeDeclaration, D data) {
        return visitDefault(typeDeclaration, data);
    }

    @Override
    public R visitFunctionDescriptor(FunctionDescriptor functionDescriptor, D data) {
        return visitFunctionDescriptor2(functionDescriptor, data);
    }

    @Override
    public R visitRouteSchedule(RouteSchedule routeSchedule, D data) {
        return visitDefault(routeSchedule, data);
    }

    @Override
    public R visitProviderTicketConfig(ProviderTicketConfig providerTicketConfig, D data) {
        return visitFunctionDescriptor2(providerTicketConfig, data);
    }

    @Override
    public R visitTypeAliasDescriptor(TypeAliasDescriptor typeAlias, D data) {
        return visitDefault(typeAlias, data);
    }

    @Override
    public R visitFunctionDescriptor2(FunctionDescriptor2 descriptor, D data) {
        throw null;
    }

    public R visitVariableDeclaration(VariableDeclaration descriptor, D data) {
        return visitDefault(descriptor, data);
    }

    /**
     * Final fallback for every kind not routed to visitFunctionDescriptor2; returns null unless a
     * subclass overrides it.
     */
    public R visitDefault(VisitableNode node, D data) {
        return null;
    }
}

/*
 * Contract for naming a FunctionDescriptor: accepts tests a descriptor, defaultName supplies a
 * fallback name, and nameFor combines the two. The DefaultImpls helper returns null for accepted
 * descriptors and the default name for all others, so an implementation can delegate nameFor to
 * it.
 */
package de.rendavia.mticket.response;

public interface FunctionNameProvider {

    public static final class DefaultImpls {
        public static String nameFor(FunctionNameProvider functionNameProvider, FunctionDescriptor functionDescriptor) {
            Intrinsics.checkNotNullParameter(functionNameProvider, "this");
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            if (functionNameProvider.accepts(functionDescriptor)) {
                return null;
            }
            return functionNameProvider.defaultName();
        }
    }

    boolean accepts(FunctionDescriptor functionDescriptor);

    String defaultName();

    String nameFor(FunctionDescriptor functionDescriptor);
}

/*
 * Checks whether a function descriptor's return type equals one builtin type. Three singletons
 * cover Int, Boolean and Unit, and each passes a display name and a selector lambda. accepts gets
 * the builtins for the descriptor, applies the selector and compares the result with the return
 * type. defaultName gives "must return" plus the name, and nameFor delegates to
 * FunctionNameProvider.DefaultImpls.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ReturnTypeChecker implements FunctionNameProvider {
    private final String expectedDescription;
    private final String name;
    /**
     * Picks the expected type out of the builtins; it is evaluated again on each accepts call.
     */
    private final Function1<KotlinBuiltIns, ProductIdentity> typeSelector;

    public static final class IntChecker extends ReturnTypeChecker {
        public static final IntChecker INSTANCE = new IntChecker();

        private IntChecker() {
            super("Int", IntTypeLambda.INSTANCE, null);
        }
    }

    public static final class BooleanChecker extends ReturnTypeChecker {
        public static final BooleanChecker INSTANCE = new BooleanChecker();

        private BooleanChecker() {
            super("Boolean", BooleanTypeLambda.INSTANCE, null);
        }
    }

    public static final class UnitChecker extends ReturnTypeChecker {
        public static final UnitChecker INSTANCE = new UnitChecker();

        private UnitChecker() {
            super("Unit", UnitTypeLambda.INSTANCE, null);
        }
    }

    @Override
    public boolean accepts(FunctionDescriptor2 functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        // Example: for BooleanChecker, a function whose return type equals the builtins' Boolean
        // type is accepted, and one returning Int is not.
        return Intrinsics.areEqual(functionDescriptor.getReturnType(), this.typeSelector.invoke(BuiltInsLookup.getBuiltIns(functionDescriptor)));
    }

    @Override
    public String nameFor(FunctionDescriptor2 functionDescriptor) {
        return FunctionNameProvider.DefaultImpls.nameFor(this, functionDescriptor);
    }

    @Override
    public String defaultName() {
        return this.expectedDescription;
    }

    private ReturnTypeChecker(String str, Function1<? super KotlinBuiltIns, ? extends ProductIdentity> function1) {
        this.name = str;
        this.typeSelector = (Function1<KotlinBuiltIns, ProductIdentity>) function1;
        // Example: the name "Int" gives "must return Int", which defaultName returns.
        this.expectedDescription = Intrinsics.stringPlus("must return ", str);
    }

    /**
     * Forwards to the private constructor and ignores the marker argument.
     */
    public ReturnTypeChecker(String str, Function1 function1, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, function1);
    }
}

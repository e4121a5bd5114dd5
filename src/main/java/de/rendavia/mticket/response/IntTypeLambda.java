package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

/**
 * Stateless selector of the Int built-in type, shared through INSTANCE.
 */
final class IntTypeLambda extends LambdaBase<ProductIdentity> implements Function1<KotlinBuiltIns, ProductIdentity> {
    public static final IntTypeLambda INSTANCE = new IntTypeLambda();

    IntTypeLambda() {
        super(1);
    }

    @Override
    public final ProductIdentity invoke(KotlinBuiltIns receiver) {
        // "$this$null" is the name reported if the receiver is null.
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        SimpleTypeNode intType = receiver.getIntType();
        Intrinsics.checkNotNullExpressionValue(intType, "intType");
        return intType;
    }
}

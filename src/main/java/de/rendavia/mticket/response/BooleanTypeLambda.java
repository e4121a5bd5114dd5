/*
 * Singleton one-argument function that takes a builtins object and returns its Boolean type.
 * ReturnTypeChecker.BooleanChecker uses it to select the type that a function's return type must
 * equal.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanTypeLambda extends Lambda<ProductIdentity> implements Function1<KotlinBuiltIns, ProductIdentity> {
    public static final BooleanTypeLambda INSTANCE = new BooleanTypeLambda();

    BooleanTypeLambda() {
        super(1);
    }

    @Override
    public final ProductIdentity invoke(KotlinBuiltIns receiver) {
        // Rejects a null receiver before the lookup; the result is also checked non-null before it
        // is returned.
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        SimpleTypeNode booleanType = receiver.getBooleanType();
        Intrinsics.checkNotNullExpressionValue(booleanType, "booleanType");
        return booleanType;
    }
}

/*
 * Turns a reflected Method into one signature string by delegating to buildSignature. Each
 * parameter type and the return type become text through ClassDescriptors.descriptorOf.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Method;

public final class MethodSignatureKt {

    public static final String signatureOf(final Method method) {
	return buildSignature(method);
    }

    // JVM-style signature: name, parameter descriptors in parentheses, return type descriptor
    private static final String buildSignature(final Method method) {
	final String name = method.getName();
	final Class<?>[] params = method.getParameterTypes();
	Intrinsics.checkNotNullExpressionValue(params, "parameterTypes");
	// The empty separator puts the parameter descriptors back to back between the parentheses.
	// ClassNameMapper converts each parameter class.
	final String paramsSig = ArrayLists.joinToString(params, "", "(", ")", 0, null, ClassNameMapper.INSTANCE, 24, null);
	final Class<?> ret = method.getReturnType();
	Intrinsics.checkNotNullExpressionValue(ret, "returnType");
	return name + paramsSig + ClassDescriptors.descriptorOf(ret);
    }
}

/*
 * Declares the settings of a renderer. Getters expose the annotation-argument policy, the excluded
 * annotation classes, the unit-return-type flag and verbosity. Setters change naming, modifier,
 * parameter-name and formatting choices. The nested defaults class derives two answers from the
 * annotation-arguments policy object alone, so an implementation only has to expose that policy.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface RendererOptions {

    /**
     * Static helpers that take the options as an explicit receiver. Both read the same
     * getAnnotationArgumentsRenderingPolicy object, so replacing that policy changes both answers.
     */
    public static final class RendererOptionsDefaults {
        public static boolean shouldRenderAnnotationArguments(RendererOptions rendererOptions) {
            Intrinsics.f(rendererOptions, "this");
            return rendererOptions.getAnnotationArgumentsRenderingPolicy().f();
        }

        public static boolean shouldRenderDefaultModifiers(RendererOptions rendererOptions) {
            Intrinsics.f(rendererOptions, "this");
            return rendererOptions.getAnnotationArgumentsRenderingPolicy().g();
        }
    }

    kotlin.reflect.jvm.internal.impl.renderer.a getAnnotationArgumentsRenderingPolicy();

    Set<FqName> getExcludedAnnotationClasses();

    boolean isUnitReturnType();

    boolean isVerbose();

    void setClassifierNamePolicy(kotlin.reflect.jvm.internal.impl.renderer.d policy);

    void setDebugMode(boolean debugMode);

    void setExcludedAnnotationClasses(Set<FqName> excludedAnnotationClasses);

    void setModifiers(Set<? extends kotlin.reflect.jvm.internal.impl.renderer.b> modifiers);

    void setParameterNameRenderingPolicy(kotlin.reflect.jvm.internal.impl.renderer.f policy);

    void setReceiverAfterName(boolean receiverAfterName);

    void setRenderCompanionObjectName(boolean renderCompanionObjectName);

    void setTypeNormalizer(TypeNormalizer typeNormalizer);

    void setUnitReturnType(boolean unitReturnType);

    void setVerbose(boolean verbose);

    void setWithDefaultValues(boolean withDefaultValues);

    void setWithDefinedIn(boolean withDefinedIn);
}

/*
 * Small FragmentManager and KClass helpers. One helper pops the back stack synchronously down to a
 * given entry. The other returns a Kotlin class's Java simple name.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class FragmentUtilsKt {
        /**
         * Returns whether anything was popped; the pop runs at once instead of being queued, so
         * the back stack has already changed when this returns.
         */
        public static final boolean popTopFragment(FragmentManager $this$popTopFragment, int id) {
        return popBackStackImmediately($this$popTopFragment, id);
        }

        // Pops back to the given entry, including it
        private static final boolean popBackStackImmediately(FragmentManager $this$popBackStackImmediately, int id) {
        // The entry named by id is removed as well.
        return $this$popBackStackImmediately.popBackStackImmediate(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

public static final String simpleNameOf(KClass<?> $this$simpleNameOf) {
        Intrinsics.checkNotNullParameter($this$simpleNameOf, "<this>");
        // For an anonymous class, getSimpleName returns an empty string, so callers may receive
        // "".
        String simpleName = JvmClassMappingKt.getJavaClass($this$simpleNameOf).getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.java.simpleName");
        return simpleName;
        }
        }

/*
 * Process-wide Kotlin built-ins object created eagerly at class load. The private constructor
 * builds its own lock-based storage manager and built-ins module. getInstance and the companion's
 * getFallbackBuiltIns both return that one shared object.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;

final class FallbackBuiltIns extends KotlinBuiltIns {
    public static final FallbackBuiltInsCompanion Companion = new FallbackBuiltInsCompanion(null);
    /**
     * Initialized once during static initialization; the constructor is private, so this is the
     * only instance.
     */
    private static final KotlinBuiltIns instance = new FallbackBuiltIns();

    public static final class FallbackBuiltInsCompanion {
        private FallbackBuiltInsCompanion() {
        }

        public FallbackBuiltInsCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KotlinBuiltIns getFallbackBuiltIns() {
            return FallbackBuiltIns.getInstance();
        }
    }

    @Override
    protected PlatformDependentDeclarationFilter.All getPlatformDependentDeclarationFilter() {
        // The All filter accepts every platform-dependent declaration instead of excluding any.
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    private FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        // The module is built during construction, before the object is stored in the static field
        // and handed out.
        createBuiltInsModule(true);
    }

    public static final KotlinBuiltIns getInstance() {
        return instance;
    }
}

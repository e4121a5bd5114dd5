/*
 * Declares a factory that builds a RouteSchedule from a module, a qualified name and a storage
 * value. It also provides a default implementation that returns PackageViewImpl, and a holder
 * exposing a CapabilityKey named for this interface.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public interface PackageViewDescriptorFactory {

    RouteSchedule createPackageViewDescriptor(ModuleDescriptor module, FqName fqName,
        KotlinType2 storageManager);

    final class DefaultPackageViewDescriptorFactory implements PackageViewDescriptorFactory {

        public static final DefaultPackageViewDescriptorFactory INSTANCE = new DefaultPackageViewDescriptorFactory();

        private DefaultPackageViewDescriptorFactory() {
        }

        @Override
        public RouteSchedule createPackageViewDescriptor(ModuleDescriptor module, FqName fqName,
            KotlinType2 storageManager) {
            Intrinsics.checkNotNullParameter(module, "module");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            // Builds a new PackageViewImpl on every call; nothing is cached.
            return new PackageViewImpl(module, fqName, storageManager);
        }
    }

    final class PackageViewDescriptorFactoryHolder {

        static final PackageViewDescriptorFactoryHolder INSTANCE = new PackageViewDescriptorFactoryHolder();

        /**
         * Created once when the holder class loads and shared by every caller through FACTORY.
         */
        private static final CapabilityKey<PackageViewDescriptorFactory> key =
            new CapabilityKey<>("PackageViewDescriptorFactory");

        private PackageViewDescriptorFactoryHolder() {
        }

        public final CapabilityKey<PackageViewDescriptorFactory> getKey() {
            return key;
        }
    }

    /**
     * Interface fields are implicitly public static final, so this is a single shared constant.
     */
    PackageViewDescriptorFactoryHolder FACTORY = PackageViewDescriptorFactoryHolder.INSTANCE;
}

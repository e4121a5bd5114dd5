/*
 * Checks whether a public class has its resolved fully qualified name listed in the module config;
 * a class that is not public gives false.
 */
package de.rendavia.mticket.response;

import java.util.Set;

public final class ClassVisibilityKt {
	public static final boolean isFqNameInSet(ModuleConfig moduleConfig,
	ClassDescriptor2 classDescriptor) {
		if (DescriptorPredicates.isPublicClass(classDescriptor)) {
			Set<FqName2> set = moduleConfig.getFqNames();
			ClassIdentifier classId = DescriptorResolver.resolveClassId(classDescriptor);
			// A class id that cannot be resolved is checked as a null name.
			return CollectionUtils.contains(set, classId == null ? null : classId.getFqName());
		}
		return false;
	}
}

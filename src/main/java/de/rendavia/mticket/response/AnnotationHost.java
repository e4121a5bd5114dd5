/*
 * Searches the host's sections in iteration order and returns the first one whose class id, turned
 * into a fully qualified name, equals fqName, or null when none matches; a section without a class
 * id never matches.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;

public interface AnnotationHost extends ItemSource2
{
	final class AnnotationLookup
	{
		public static RouteSection findAnnotation(final AnnotationHost $this, final FqName fqName)
		{
			Intrinsics.checkParameterNotNull($this, "this");
			Intrinsics.checkParameterNotNull(fqName, "fqName");
			Iterator iterator = $this.getSections().iterator();
			while (iterator.hasNext())
			{
				Object part1 = iterator.next();
				if (Intrinsics.areEqual(((RouteSection) part1).getClassId() != null ? ((RouteSection) part1).getClassId().toFqName() : null, fqName))
				{
					return (RouteSection) part1;
				}
			}
			return null;
		}
	}
}

/*
 * Holds an array of raw values as a named value node whose children are built on demand. Each call
 * to getChildren creates a new list with one node per element, made by ValueNode.Companion.create
 * and kept in array order. A null element fails the null check.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ValueList extends ValueNode implements ChildrenProvider {
	private final Object[] values;

	public ValueList(Name nameStuff, Object[] vals)
	{
		super(nameStuff, null);
		Intrinsics.checkNotNullParameter(vals, "values");
		values = vals;
	}

	@Override
	public List<ValueNode> getChildren()
	{
		ArrayList<ValueNode> result = new ArrayList<>(values.length);

		for (Object value : values) {
			ValueNode.Companion companion = ValueNode.Companion;
			Intrinsics.checkNotNull(value);
			result.add(companion.create(value, null));
		}

		return result;
	}
}

/*
 * Immutable, serializable map with no entries, shared through one static instance. Reads always
 * report absence, the standard Map views delegate to the getX methods, and every mutator throws
 * UnsupportedOperationException.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

final class EmptyMap implements Map, Serializable, MapMarker {
	public static final EmptyMap empty = new EmptyMap();

	private EmptyMap() {
	}

	public Void getValue(Object obj) {
		return null;
	}

	/**
	 * Always false. The Object overload below forwards only Void instances, and null fails
	 * instanceof, so a null lookup returns false there without reaching this method.
	 */
	public boolean containsValue(Void value) {
		Intrinsics.checkNotNullParameter(value, "value");
		return false;
	}

	public int getSize() {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	public Set<Map.Entry> getEntries() {
		return EmptySet.INSTANCE;
	}

	public Set<Object> getKeys() {
		return EmptySet.INSTANCE;
	}

	public Collection getValues() {
		return EmptyList.INSTANCE;
	}

	@Override
	public boolean containsKey(Object obj) {
		return false;
	}

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof Void) {
            return containsValue((Void) obj);
        }
        return false;
    }

	@Override
	public final Object get(Object obj) {
		return getValue(obj);
	}

	@Override
	public final Set<Map.Entry> entrySet() {
		return getEntries();
	}

	@Override
	public final Set<Object> keySet() {
		return getKeys();
	}

	@Override
	public final int size() {
		return getSize();
	}

	@Override
	public final Collection values() {
		return getValues();
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal to any empty Map of any class, which keeps equality symmetric with other empty map
		// implementations.
		return (obj instanceof Map) && ((Map) obj).isEmpty();
	}

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

	@Override
	public String toString() {
		return "{}";
	}
}

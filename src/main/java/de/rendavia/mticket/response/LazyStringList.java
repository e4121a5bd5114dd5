/*
 * List of strings whose backing slots may each hold a String, a ByteString or a byte array,
 * converted on demand. get decodes a slot to a String and writes it back only when the bytes are
 * valid UTF-8. getExtension does the reverse and caches the ByteString form. Structural mutators
 * bump modCount so AbstractList iterators detect changes. addAll copies another lazy list's raw
 * slots so no element is decoded during the copy.
 */
package de.rendavia.mticket.response;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal;
import kotlin.reflect.jvm.internal.impl.protobuf.UnmodifiableLazyStringList;

public class LazyStringList extends AbstractList<String> implements RandomAccess, ExtendableMessage {

    /**
     * Shared empty instance, wrapped by copyBuilder in an UnmodifiableLazyStringList.
     */
    public static final ExtendableMessage EMPTY = new LazyStringList().copyBuilder();

    /**
     * Holds mixed String, ByteString and byte[] elements; any other type would fail the casts in
     * get, toByteString and asString.
     */
    private final List<Object> list;

    public LazyStringList() {
        list = new ArrayList<>();
    }

    public LazyStringList(final ExtendableMessage from) {
        list = new ArrayList<>(from.size());
        addAll(from);
    }

    @Override
    public ExtendableMessage copyBuilder() {
        return new UnmodifiableLazyStringList(this);
    }

    @Override
    public void add(int index, String element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public boolean addAll(Collection<? extends String> c) {
        return addAll(size(), c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends String> c) {
        Collection<?> collection = c;
        // For another lazy list, the raw elements from getExtensions are copied, so bytes stay
        // undecoded. The copying constructor reaches this path through addAll.
        if (c instanceof ExtendableMessage) {
            collection = ((ExtendableMessage)c).getExtensions();
        }
        boolean ret = list.addAll(index, collection);
        modCount++;
        return ret;
    }

    @Override
    public void clear() {
        list.clear();
        modCount++;
    }

    @Override
    public String get(int index) {
        Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            ByteString bs = (ByteString) o;
            String s = bs.toStringUtf8();
            // Invalid UTF-8 is not cached, so the original bytes stay in place and every later get
            // decodes them again.
            if (bs.isValidUtf8()) {
                list.set(index, s);
            }
            return s;
        } else {
            byte[] ba = (byte[]) o;
            String s = Internal.toStringUtf8(ba);
            if (Internal.isValidUtf8(ba)) {
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public ByteString getExtension(int index) {
        Object o = list.get(index);
        ByteString b = toByteString(o);
        // This is an identity check: only a converted String or byte[] is written back, and an
        // existing ByteString is left alone.
        if (b != o) {
            list.set(index, b);
        }
        return b;
    }

    @Override
    public List<?> getExtensions() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public void addExtension(ByteString value) {
        list.add(value);
        modCount++;
    }

    @Override
    public String remove(int index) {
        Object o = list.remove(index);
        modCount++;
        return asString(o);
    }

    @Override
    public String set(int index, String s) {
        // set does not bump modCount, because replacing an element does not change the size.
        Object o = list.set(index, s);
        return asString(o);
    }

    @Override
    public int size() {
        return list.size();
    }

    private static ByteString toByteString(Object o) {
        if (o instanceof ByteString) {
            return (ByteString) o;
        } else if (o instanceof String) {
            return ByteString.copyFromUtf8((String) o);
        } else {
            return ByteString.copyFrom((byte[]) o);
        }
    }

    private static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            return ((ByteString) o).toStringUtf8();
        } else {
            return Internal.toStringUtf8((byte[]) o);
        }
    }
}

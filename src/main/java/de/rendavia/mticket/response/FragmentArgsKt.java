/*
 * Supplies read/write property delegates that keep typed values in a Fragment's arguments Bundle,
 * for strings, string lists, booleans, ints, longs, Parcelables and Parcelable lists. Every
 * delegate picks its Bundle key the same way: the explicit key when non-null, otherwise the
 * delegated property's name. Reads never attach a Bundle; when the fragment has no arguments they
 * look in a throwaway empty Bundle, so the missing-value path runs. Most writes create and attach
 * an arguments Bundle first if none exists, then put the value, so later reads see it. A missing
 * value yields a fixed default, null, a lazily computed default, or argThrow's
 * IllegalArgumentException, depending on the factory.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

/**
 * Has no fields; each delegate keeps its key and default captured in its anonymous instance, and
 * all argument state lives in the fragment's Bundle.
 */
public final class FragmentArgsKt {
    /**
     * Default-argument bridge: bit 1 of the mask i means the caller omitted the key, so it becomes
     * null and the property name is used; obj is not read. Example: i = 1 turns any passed str
     * into null.
     */
    public static ReadWriteProperty nullableStringArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return nullableStringArgument(str);
    }

    /**
     * Only bit 1 of i is checked; the default text str2 is passed through unchanged, so every
     * caller supplies it.
     */
    public static ReadWriteProperty stringArgumentWithDefault$default(String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return stringArgumentWithDefault(str, str2);
    }

    /**
     * The list argument is what reads return when the key is absent or holds null, and it may
     * itself be null.
     */
    public static final ReadWriteProperty<Fragment, List<String>> stringListArgument(final String key, final List<String> list) {
        return (ReadWriteProperty) new ReadWriteProperty<Fragment, List<? extends String>>() {
            @Override
            public List<? extends String> getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                // Before any write getArguments can be null; a fresh Bundle is used only for this
                // lookup and is not attached, so the fragment stays without arguments and the
                // default list is returned.
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // An explicit key overrides the property name: key "ids" reads the entry "ids"
                // whatever the property is called, while key null for a property named lineIds
                // reads "lineIds".
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                List<String> stringArrayList = bundle.getStringArrayList(name);
                // A null from the Bundle covers both an absent key and a stored null; both give
                // list.
                return stringArrayList == null ? (List) list : stringArrayList;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, List<? extends String> value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                // The new Bundle is attached with setArguments before the put; without that the
                // value would go into a Bundle the fragment never returns from getArguments.
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // Null stores a null entry, which later reads answer with the default list; other
                // values are copied into a new ArrayList because putStringArrayList takes an
                // ArrayList, and later edits to the caller's list then do not reach the Bundle.
                args.putStringArrayList(name, value == null ? null : new ArrayList(value));
            }
        };
    }

    /**
     * Bits 1 and 2 of i mark an omitted key and an omitted default list; i = 3 yields
     * stringListArgument(null, null), a delegate keyed by the property name that reads null when
     * unset.
     */
    public static ReadWriteProperty stringListArgument$default(String str, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            list = null;
        }
        return stringListArgument(str, list);
    }

    /**
     * Same key and Bundle handling as stringListArgument but with no default: reading an unset or
     * null entry throws.
     */
    public static final ReadWriteProperty<Fragment, List<String>> requiredStringListArgument(final String key) {
        return (ReadWriteProperty) new ReadWriteProperty<Fragment, List<? extends String>>() {
            @Override
            public List<? extends String> getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                ArrayList<String> stringArrayList = bundle.getStringArrayList(name);
                ArrayList<String> it = stringArrayList;
                // argThrow always throws IllegalArgumentException, so the following throw is never
                // reached; it only ends the branch for the compiler.
                if (it == null) {
                    FragmentArgsKt.argThrow(property);
                    throw new NothingValueException();
                }
                return it;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, List<? extends String> value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // There is no null branch here: new ArrayList(null) throws NullPointerException,
                // so the value written must be non-null.
                args.putStringArrayList(name, new ArrayList(value));
            }
        };
    }

    /**
     * Bit 1 of i drops the key, so the delegate is keyed by the property name.
     */
    public static ReadWriteProperty requiredStringListArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return requiredStringListArgument(str);
    }

    /**
     * Reuses the lazy string delegate with MissingArgStringRef as the default function, so reading
     * a missing or null string raises argThrow's IllegalArgumentException instead of returning a
     * value.
     */
    public static final ReadWriteProperty<Fragment, String> requiredStringArgument(String str) {
        return stringArgumentLazy(str, MissingArgStringRef.INSTANCE);
    }

    /**
     * Bit 1 of i drops the key; obj is not read.
     */
    public static ReadWriteProperty requiredStringArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return requiredStringArgument(str);
    }

    // Always throws; used when a required argument is absent.
    public static final Void argThrow(KProperty<?> property) {
        // The message comes from Intrinsics.m given "Missing " and the property name; the declared
        // Void result is never produced because the method only exits by throwing.
        Intrinsics.f(property, "property");
        throw new IllegalArgumentException(Intrinsics.m("Missing ", property.getName()));
    }

    /**
     * Unlike the other factories, this delegate is bound to the given fragment rather than to
     * thisRef, so it can back a property on any owner object; the stored type is not checked
     * against T.
     */
    public static final <T> ReadWriteProperty<Object, T> fragmentArgument(Fragment fragment, String key, final T defaultValue) {
        Intrinsics.f(fragment, "<this>");
        return new ReadWriteProperty<Object, T>() {
            @Override
            public void setValue(Object thisRef, KProperty<?> property, T value) {
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                // Builds a one-entry Bundle from the resolved name and the value with bundleOf, so
                // the write path goes through bundleOf for any value type instead of one typed
                // put.
                Bundle newArgs = BundleKt.bundleOf(PairFactory.pairOf(key != null ? key : property.getName(), value));
                Fragment target = fragment;
                Bundle arguments = target.getArguments();
                Bundle bundle = arguments;
                // Existing arguments are kept and the new entry is merged in with putAll,
                // replacing only an entry with the same name; with no arguments the one-entry
                // Bundle itself becomes the arguments, and setArguments runs in both cases.
                if (arguments != null) {
                    bundle.putAll(newArgs);
                    Unit unitValue = Unit.INSTANCE;
                } else {
                    bundle = newArgs;
                }
                target.setArguments(bundle);
            }

            @Override
            public T getValue(Object thisRef, KProperty<?> property) {
                String name;
                T t;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle it = fragment.getArguments();
                if (it == null) {
                    // With no arguments there is no lookup; t stays null and defaultValue is
                    // returned.
                    t = null;
                } else {
                    String str = key;
                    if (str != null) {
                        name = str;
                    } else {
                        name = property.getName();
                    }
                    // The cast to T is unchecked: a value of another type stored under this name
                    // passes here and fails with ClassCastException only where the caller uses it
                    // as its concrete type.
                    t = (T) it.get(name);
                }
                T t2 = t;
                // An absent key and a stored null both give defaultValue.
                return t2 == null ? defaultValue : t2;
            }
        };
    }

    /**
     * Bit 1 of i drops the key; the default value obj is passed as given and obj2 is not read.
     */
    public static ReadWriteProperty fragmentArgument$default(Fragment fragment, String str, Object obj, int i, Object obj2) {
        if ((i & 1) != 0) {
            str = null;
        }
        return fragmentArgument(fragment, str, obj);
    }

    /**
     * z is the value reads return when the key is absent.
     */
    public static final ReadWriteProperty<Fragment, Boolean> booleanArgument(final String key, final boolean z) {
        return new ReadWriteProperty<Fragment, Boolean>() {
            @Override
            public Boolean getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // getBoolean falls back to z when the name is missing; for example z = false with
                // no arguments gives false.
                return bundle.getBoolean(name, z);
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, Boolean value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // putBoolean takes a primitive, so a null Boolean is unboxed and throws
                // NullPointerException; this delegate cannot store null.
                args.putBoolean(name, value);
            }
        };
    }

    /**
     * Bit 2 of i forces the fallback to false when the caller omitted it; for example i = 2 with z
     * = true still yields booleanArgument(str, false).
     */
    public static ReadWriteProperty booleanArgument$default(String str, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            z = false;
        }
        return booleanArgument(str, z);
    }

    /**
     * Int delegate that reads null when nothing is stored and removes the key when set to null.
     */
    public static final ReadWriteProperty<Fragment, Integer> nullableIntArgument(final String key) {
        return new ReadWriteProperty<Fragment, Integer>() {
            @Override
            public Integer getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                // A null from getIntOrNull is passed back as the missing-value answer.
                Integer intOrNull = BundleExtensionsKt.getIntOrNull(bundle, name);
                return intOrNull == null ? (Integer) null : intOrNull;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, Integer num) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // Null removes the entry instead of storing null, so getIntOrNull then finds
                // nothing; for example writing 5 and then null makes the next read give null.
                if (num != null) {
                    args.putInt(name, num.intValue());
                } else {
                    args.remove(name);
                }
            }
        };
    }

    /**
     * i is returned, boxed, whenever getIntOrNull finds nothing under the name.
     */
    public static final ReadWriteProperty<Fragment, Integer> intArgument(final String key, final int i) {
        return new ReadWriteProperty<Fragment, Integer>() {
            @Override
            public Integer getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                Integer intOrNull = BundleExtensionsKt.getIntOrNull(bundle, name);
                // Example: with i = 0 and no entry the read gives 0; after writing 7 it gives 7.
                return intOrNull == null ? Integer.valueOf(i) : intOrNull;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, Integer value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // value.intValue() on a null Integer throws NullPointerException, so this delegate
                // cannot clear its key.
                args.putInt(name, value.intValue());
            }
        };
    }

    /**
     * The default function receives the property and runs on every read that finds no int, not
     * once; its result is never written to the Bundle.
     */
    public static final ReadWriteProperty<Fragment, Integer> intArgumentLazy(final String key, final Function1<? super KProperty<?>, Integer> function1) {
        Intrinsics.f(function1, "default");
        return new ReadWriteProperty<Fragment, Integer>() {
            @Override
            public Integer getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                Integer intOrNull = BundleExtensionsKt.getIntOrNull(bundle, name);
                // Example: with no entry and a function returning 42, each read gives 42 and the
                // Bundle stays unchanged.
                return intOrNull == null ? function1.invoke(property) : intOrNull;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, Integer value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                args.putInt(name, value.intValue());
            }
        };
    }

    /**
     * Bit 1 of i2 drops the key; the default i is always passed through and obj is not read.
     */
    public static ReadWriteProperty intArgument$default(String str, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = null;
        }
        return intArgument(str, i);
    }

    /**
     * Bit 1 of i drops the key, so the property name is used.
     */
    public static ReadWriteProperty nullableIntArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return nullableIntArgument(str);
    }

    /**
     * Bit 1 of i drops the key; the default function is passed as given.
     */
    public static ReadWriteProperty intArgumentLazy$default(String str, Function1 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return intArgumentLazy(str, function1);
    }

    /**
     * Passes MissingArgIntRef as the lazy default, so reading before any write throws argThrow's
     * IllegalArgumentException instead of giving a number.
     */
    public static final ReadWriteProperty<Fragment, Integer> requiredIntArgument(String str) {
        return intArgumentLazy(str, MissingArgIntRef.INSTANCE);
    }

    /**
     * Bit 1 of i drops the key, so the property name is used.
     */
    public static ReadWriteProperty requiredIntArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return requiredIntArgument(str);
    }

    /**
     * Long delegate that reads null when nothing is stored and removes the key when set to null,
     * mirroring nullableIntArgument.
     */
    public static final ReadWriteProperty<Fragment, Long> nullableLongArgument(final String key) {
        return new ReadWriteProperty<Fragment, Long>() {
            @Override
            public Long getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                Long longOrNull = BundleExtensionsKt.getLongOrNull(bundle, name);
                return longOrNull == null ? (Long) null : longOrNull;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, Long l) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // Removing rather than storing null keeps getLongOrNull reporting the key as
                // missing on the next read.
                if (l != null) {
                    args.putLong(name, l.longValue());
                } else {
                    args.remove(name);
                }
            }
        };
    }

    /**
     * Delegate for a long whose default is computed by function1 from the property, only on a
     * missing key.
     */
    public static final ReadWriteProperty<Fragment, Long> longArgumentLazy(final String key, final Function1<? super KProperty<?>, Long> function1) {
        // function1 is captured once here and shared by every read of this delegate.
        Intrinsics.f(function1, "default");
        return new ReadWriteProperty<Fragment, Long>() {
            @Override
            public Long getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                Long longOrNull = BundleExtensionsKt.getLongOrNull(bundle, name);
                // The computed default is returned but not stored, so a later read with no entry
                // computes it again.
                return longOrNull == null ? function1.invoke(property) : longOrNull;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, Long value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // value.longValue() on a null Long throws NullPointerException, so null cannot be
                // written through this delegate.
                args.putLong(name, value.longValue());
            }
        };
    }

    /**
     * Bit 1 of i drops the key, so the property name is used.
     */
    public static ReadWriteProperty nullableLongArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return nullableLongArgument(str);
    }

    /**
     * Bit 1 of i drops the key; the default function is passed as given.
     */
    public static ReadWriteProperty longArgumentLazy$default(String str, Function1 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return longArgumentLazy(str, function1);
    }

    /**
     * Passes MissingArgLongRef as the lazy default, so an unset long makes the read throw
     * argThrow's IllegalArgumentException.
     */
    public static final ReadWriteProperty<Fragment, Long> requiredLongArgument(String str) {
        return longArgumentLazy(str, MissingArgLongRef.INSTANCE);
    }

    /**
     * Bit 1 of i drops the key, so the property name is used.
     */
    public static ReadWriteProperty requiredLongArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return requiredLongArgument(str);
    }

    /**
     * t is the fallback for an unset key and may be null.
     */
    public static final <T extends Parcelable> ReadWriteProperty<Fragment, T> parcelableArgument(final String key, final T t) {
        return new ReadWriteProperty<Fragment, T>() {
            @Override
            public T getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                T t2 = bundle.getParcelable(name);
                // An absent key and a stored null both yield t.
                return t2 == null ? t : t2;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, T value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // putParcelable accepts null; a null write stores a null entry that the next read
                // answers with t.
                args.putParcelable(name, value);
            }
        };
    }

    /**
     * Bits 1 and 2 of i drop the key and the default; i = 2 gives a delegate that reads null when
     * unset.
     */
    public static ReadWriteProperty parcelableArgument$default(String str, Parcelable parcelable, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            parcelable = null;
        }
        return parcelableArgument(str, parcelable);
    }

    /**
     * Unlike stringListArgument, the default list here is required; list2 is the final local the
     * anonymous delegate captures and returns on a miss.
     */
    public static final <T extends Parcelable> ReadWriteProperty<Fragment, List<T>> parcelableListArgument(final String key, List<? extends T> list) {
        Intrinsics.f(list, "default");
        final List<? extends T> list2 = list;
        return (ReadWriteProperty) new ReadWriteProperty<Fragment, List<? extends T>>() {
            @Override
            public List<? extends T> getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                List<? extends T> list = bundle.getParcelableArrayList(name);
                return list == null ? list2 : list;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, List<? extends T> value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // The value is copied into a new ArrayList because putParcelableArrayList takes an
                // ArrayList; a null value throws NullPointerException in that copy.
                args.putParcelableArrayList(name, new ArrayList(value));
            }
        };
    }

    /**
     * Bit 2 of i substitutes CollectionUtils.emptyList() for an omitted default.
     */
    public static ReadWriteProperty parcelableListArgument$default(String str, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            list = CollectionUtils.emptyList();
        }
        return parcelableListArgument(str, list);
    }

    /**
     * Parcelable-list delegate with no default: a missing or null list makes the read throw
     * through argThrow.
     */
    public static final <T extends Parcelable> ReadWriteProperty<Fragment, List<T>> requiredParcelableListArgument(final String key) {
        return (ReadWriteProperty) new ReadWriteProperty<Fragment, List<? extends T>>() {
            @Override
            public List<? extends T> getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                ArrayList<T> parcelableArrayList = bundle.getParcelableArrayList(name);
                ArrayList<T> it = parcelableArrayList;
                if (it == null) {
                    FragmentArgsKt.argThrow(property);
                    throw new NothingValueException();
                }
                return it;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, List<? extends T> value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // Same copy as in parcelableListArgument, so the value must be non-null.
                args.putParcelableArrayList(name, new ArrayList(value));
            }
        };
    }

    /**
     * Bit 1 of i drops the key, so the property name is used.
     */
    public static ReadWriteProperty requiredParcelableListArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return requiredParcelableListArgument(str);
    }

    /**
     * Reads throw through argThrow when the entry is absent or null, while writes accept null, so
     * setting null makes the next read throw.
     */
    public static final <T extends Parcelable> ReadWriteProperty<Fragment, T> requiredParcelableArgument(final String key) {
        return new ReadWriteProperty<Fragment, T>() {
            @Override
            public T getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                T t = bundle.getParcelable(name);
                T it = t;
                if (it == null) {
                    FragmentArgsKt.argThrow(property);
                    throw new NothingValueException();
                }
                return it;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, T value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                args.putParcelable(name, value);
            }
        };
    }

    /**
     * Bit 1 of i drops the key, so the property name is used.
     */
    public static ReadWriteProperty requiredParcelableArgument$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return requiredParcelableArgument(str);
    }

    /**
     * String delegate whose reads give null when unset; a null write stores a null entry that
     * reads back as null.
     */
    public static final ReadWriteProperty<Fragment, String> nullableStringArgument(final String key) {
        return new ReadWriteProperty<Fragment, String>() {
            @Override
            public String getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                return bundle.getString(name, (String) null);
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, String value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                args.putString(name, value);
            }
        };
    }

    /**
     * Shared by requiredStringArgument; function1 runs on each read where getString yields null,
     * whether the key is absent or holds null.
     */
    public static final ReadWriteProperty<Fragment, String> stringArgumentLazy(final String key, final Function1<? super KProperty<?>, String> function1) {
        Intrinsics.f(function1, "default");
        return new ReadWriteProperty<Fragment, String>() {
            @Override
            public String getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                String str2 = bundle.getString(name);
                // The lazy default is returned, not stored, so it is computed again on the next
                // miss.
                return str2 == null ? function1.invoke(property) : str2;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, String value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // A null write stores a null entry, so the next read falls back to function1
                // again.
                args.putString(name, value);
            }
        };
    }

    /**
     * defaultObject holds str under a final name so the anonymous delegate can capture it.
     */
    public static final ReadWriteProperty<Fragment, String> stringArgumentWithDefault(final String key, String str) {
        final String defaultObject = str;
        Intrinsics.f(str, "default");
        return new ReadWriteProperty<Fragment, String>() {
            @Override
            public String getValue(Fragment thisRef, KProperty<?> property) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle bundle = thisRef.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String str = key;
                if (str != null) {
                    name = str;
                } else {
                    name = property.getName();
                }
                // getString with a default gives defaultObject when the key is missing or mapped
                // to null; for example default "none" with no arguments reads "none".
                String string = bundle.getString(name, defaultObject);
                Intrinsics.e(string, "getString(key, default)");
                return string;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, String value) {
                String name;
                Intrinsics.f(thisRef, "thisRef");
                Intrinsics.f(property, "property");
                Bundle args = thisRef.getArguments();
                if (args == null) {
                    args = new Bundle();
                    thisRef.setArguments(args);
                }
                String it = key;
                if (it != null) {
                    name = it;
                } else {
                    name = property.getName();
                }
                // Writing null stores a null entry, and since the read substitutes the default for
                // null, the next read returns defaultObject.
                args.putString(name, value);
            }
        };
    }
}

/*
 * Models a type as one of three shapes: a primitive with a Sort, an array of an element Type2, or
 * an object type with an internal name. The eight primitives are shared instances created once and
 * reached through the static getters or the Companion, which forwards to them. No shape overrides
 * equals, so types compare by reference, and toString renders each shape through TypeRenderer.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Type2 {
    /**
     * Forwarding holder, so the primitives can be reached through the Companion field as well as
     * through the static getters.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Shared instance; getBooleanType returns this same object every time, as the other seven
     * getters do for their own constant.
     */
    private static final Primitive BOOLEAN = new Primitive(Sort.BOOLEAN);

    private static final Primitive CHAR = new Primitive(Sort.CHAR);

    private static final Primitive BYTE = new Primitive(Sort.BYTE);

    private static final Primitive SHORT = new Primitive(Sort.SHORT);

    private static final Primitive INT = new Primitive(Sort.INT);

    private static final Primitive FLOAT = new Primitive(Sort.FLOAT);

    private static final Primitive LONG = new Primitive(Sort.LONG);

    private static final Primitive DOUBLE = new Primitive(Sort.DOUBLE);

    private Type2() {
    }

    public Type2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @Override
    public String toString() {
        return TypeRenderer.INSTANCE.render(this);
    }

    /**
     * The constructor is public, so a Primitive built elsewhere is a different object from the
     * shared one and does not compare equal to it.
     */
    public static final class Primitive extends Type2 {
        private final Sort sort;

        public Primitive(Sort sort) {
            super(null);
            this.sort = sort;
        }

        public final Sort getSort() {
            return this.sort;
        }
    }

    public static final class ArrayType extends Type2 {
        /**
         * Nesting gives multi-dimensional arrays; for example, ArrayType(ArrayType(getIntType()))
         * is a two-dimensional int array.
         */
        private final Type2 elementType;

        /**
         * Two ArrayTypes with the same element type are still distinct objects, because equals is
         * not overridden.
         */
        public ArrayType(Type2 elementType) {
            super(null);
            Intrinsics.checkNotNullParameter(elementType, "elementType");
            this.elementType = elementType;
        }

        public final Type2 getElementType() {
            return this.elementType;
        }
    }

    public static final class ObjectType extends Type2 {
        private final String internalName;

        public ObjectType(String internalName) {
            super(null);
            // Only null is rejected; the string's format is not checked.
            Intrinsics.checkNotNullParameter(internalName, "internalName");
            this.internalName = internalName;
        }

        public final String getInternalName() {
            return this.internalName;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final Primitive getBooleanType() {
            return Type2.getBooleanType();
        }

        public final Primitive getCharType() {
            return Type2.getCharType();
        }

        public final Primitive getByteType() {
            return Type2.getByteType();
        }

        public final Primitive getShortType() {
            return Type2.getShortType();
        }

        public final Primitive getIntType() {
            return Type2.getIntType();
        }

        public final Primitive getFloatType() {
            return Type2.getFloatType();
        }

        public final Primitive getLongType() {
            return Type2.getLongType();
        }

        public final Primitive getDoubleType() {
            return Type2.getDoubleType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Primitive getBooleanType() {
        return BOOLEAN;
    }

    public static final Primitive getCharType() {
        return CHAR;
    }

    public static final Primitive getByteType() {
        return BYTE;
    }

    public static final Primitive getShortType() {
        return SHORT;
    }

    public static final Primitive getIntType() {
        return INT;
    }

    public static final Primitive getFloatType() {
        return FLOAT;
    }

    public static final Primitive getLongType() {
        return LONG;
    }

    public static final Primitive getDoubleType() {
        return DOUBLE;
    }
}

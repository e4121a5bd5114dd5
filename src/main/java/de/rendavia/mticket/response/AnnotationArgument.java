/*
 * Wraps one annotation argument together with its name, which provideResult returns. The factory
 * picks a concrete subclass for a raw value by testing its runtime type in a fixed order.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class AnnotationArgument implements AnnotationArgumentSource {
    public static final Factory FACTORY = new Factory(null);
    private final Name location;

    private AnnotationArgument(Name name) {
        this.location = name;
    }

    @Override
    public Name provideResult() {
        return this.location;
    }

    /**
     * Delegates to the private constructor and ignores the marker.
     */
    public AnnotationArgument(Name name, DefaultConstructorMarker defaultConstructorMarker) {
        this(name);
    }

    public static final class Factory {
        private Factory() {
        }

        public final AnnotationArgument create(Object obj, Name name) {
            // A null value is rejected before any type test runs.
            Intrinsics.checkNotNullParameter(obj, "value");
            Class<?> cls = obj.getClass();
            // Enums are tested first, then annotations, object arrays and classes; anything else
            // becomes ValueHolder4. Primitive arrays such as int[] are not Object[], so they fall
            // through to ValueHolder4.
            return ReflectionUtils.isEnumClass(cls) ? new EnumValueResponse(name, (Enum) obj) : obj instanceof Annotation ? new AnnotationValue(name, (Annotation) obj) : obj instanceof Object[] ? new ValueList(name, (Object[]) obj) : obj instanceof Class ? new ReflectedClassDescriptor(name, (Class) obj) : new ValueHolder4(name, obj);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

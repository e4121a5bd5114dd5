/*
 * Marks a method parameter with a boolean flag that code can read through reflection at runtime;
 * encoded is false unless the annotation sets it.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Encoded {
    boolean encoded() default false;
}

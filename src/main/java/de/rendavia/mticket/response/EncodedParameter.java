/*
 * Marker annotation for method parameters, kept at runtime so reflection can read it; encoded is
 * false whenever the usage omits it.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface EncodedParameter {
    boolean encoded() default false;
}

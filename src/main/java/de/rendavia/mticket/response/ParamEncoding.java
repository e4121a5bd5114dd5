/*
 * Annotation for method parameters, kept at runtime, with a value string (empty by default) and an
 * encoding name ("binary" by default).
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamEncoding {
    String value() default "";
    String encoding() default "binary";
}

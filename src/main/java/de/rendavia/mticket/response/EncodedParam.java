/*
 * Annotation kept at runtime for method parameters, carrying a required value string and an
 * encoded flag that defaults to false.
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
public @interface EncodedParam {
    String value();

    boolean encoded() default false;
}

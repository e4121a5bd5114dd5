/*
 * Method annotation that holds an array of strings in value and is kept at run time so reflection
 * can read it.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.METHOD})
public @interface Aliases {
    String[] value();
}

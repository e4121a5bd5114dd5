/*
 * Marker with no members, applicable only to annotation types, kept at runtime and listed in
 * Javadoc.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface AppActionMarker {
}

/*
 * Method annotation kept at runtime, so reflection can detect the marked methods.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
public @interface MethodMarker2 {
}

package de.rendavia.mticket.response;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Associates a name with the annotated element.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
    /**
     * Required; there is no default, so every use must supply it.
     */
    String name();
}

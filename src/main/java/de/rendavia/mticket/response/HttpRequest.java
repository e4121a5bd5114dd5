/*
 * Runtime-visible method annotation giving an HTTP method name, whether the request has a body
 * (default no) and a path (default empty).
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface HttpRequest {
    String method();

    boolean hasBody() default false;

    String path() default "";
}

package de.rendavia.mticket.response;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method parameter as a named request parameter; readable through reflection at run time.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam2 {
	/**
	 * Specifies whether the parameter name and value are already encoded.
	 */
	boolean encoded() default false;

	/**
	 * Name of the parameter.
	 */
	String value();
}

/*
 * Reflective view of a callable. It can be invoked with positional arguments or a parameter map,
 * and it exposes its name, parameters, return type, type parameters, visibility and the abstract,
 * final, open and suspend flags.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface ReflectedFunction<R> extends ReflectedParameterizable {

  R call(Object... obj);

  R callBy(Map<Parameter, ?> obj) throws AccessDeniedException, InstantiationException, InvocationTargetException;

  String getName();

  List<Parameter> getParameters();

  ReflectedType getReturnType();

  List<ItemSource> getTypeParameters();

  Visibility2 getVisibility();

  boolean isAbstract();

  boolean isFinal();

  boolean isOpen();

  boolean isSuspend();

}

/*
 * Extends TypeSource with access to a reflected Type.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Type;

public interface TypeProvider extends TypeSource {
    Type getType();
}

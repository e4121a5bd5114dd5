/*
 * Supplies a list of Dependency entries through its single method.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface ComponentProvider3 {
    List<Dependency<?>> getComponents();
}

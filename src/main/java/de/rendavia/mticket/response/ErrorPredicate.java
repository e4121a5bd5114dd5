/*
 * Single-method test over a list of core-model Error values.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface ErrorPredicate {
    boolean hasErrors(List<com.vallato.core.model.Error> list);
}

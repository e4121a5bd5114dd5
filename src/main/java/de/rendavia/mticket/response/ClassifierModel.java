/*
 * Declares a model that can resolve itself and expose its items and error type.
 */
package de.rendavia.mticket.response;

/**
 * Internal descriptor model
 */
public interface ClassifierModel extends ResourceSource {

    ClassifierModel resolve();

    ListItem2 getItems();

    ErrorType getErrorType();
}

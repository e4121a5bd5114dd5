/*
 * Names two kinds of declaration: a package or a classifier.
 */
package de.rendavia.mticket.response;

public enum DeclarationKind {
    PACKAGE,
    CLASSIFIER;
}

/*
 * Declares a package-private subclass of FileTextKt that adds no members.
 */
package de.rendavia.mticket.response;

class EmptyFileTextSubclass extends FileTextKt {
}

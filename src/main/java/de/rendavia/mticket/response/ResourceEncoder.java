package de.rendavia.mticket.response;

/**
 * Encoder for Resource values of T; declares no members of its own.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
}

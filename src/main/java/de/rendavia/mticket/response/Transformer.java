package de.rendavia.mticket.response;

/**
 * A named step that maps one stream of Z values to a stream of R.
 */
public interface Transformer<Z, R> {
    String getName();

    Stream<R> transform(Stream<Z> stream);
}

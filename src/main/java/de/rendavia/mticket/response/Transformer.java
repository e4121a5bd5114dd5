/*
 * Converts a Glide Resource of one type into another, identified by a name.
 */
package de.rendavia.mticket.response;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer<Z, R> {
    String getName();

    Resource<R> transform(Resource<Z> stream);
}

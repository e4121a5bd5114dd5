/*
 * Loads a source T into a Glide Resource<Z> from two integer arguments, possibly throwing
 * IOException; getId identifies the fetcher.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import com.bumptech.glide.load.engine.Resource;

public interface DataFetcher<T, Z> {
    String getId();

    Resource<Z> loadResource(T source, int i, int i2) throws IOException;
}

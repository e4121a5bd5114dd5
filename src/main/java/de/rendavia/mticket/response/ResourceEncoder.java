/*
 * Glide encoder type for Resource wrappers holding values of T.
 */
package de.rendavia.mticket.response;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
}

/*
 * Chains Glide transformations: transform feeds each step the previous step's output and returns
 * the last one, and getId joins every step's id into one key.
 */
package de.rendavia.mticket.response;

import java.util.Arrays;
import java.util.Collection;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that applies multiple given transformation to a resource, one after the other.
 */
public class MultiTransformation<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;

    private String cacheKey;

    /**
     * Constructor for the {@link MultiTransformation} class.
     *
     * @param transformations The Transformation instances to apply to resources in order
     */
    @SafeVarargs
    public MultiTransformation(Transformation... transformations) {
        // An empty argument list is rejected here, so transform always runs at least one step.
        if (transformations.length < 1) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public String getId() {
        // The key is built on the first call and cached afterwards. Ids are joined in list order
        // with no separator.
        if (cacheKey == null) {
            StringBuilder result = new StringBuilder();
            for (Transformation<T> transformation : transformations) {
                result.append(transformation.getId());
            }
            cacheKey = result.toString();
        }
        return cacheKey;
    }

    @Override
    public Resource<T> transform(Resource<T> input, int height, int width) {
        Resource<T> previous = input;
        for (Transformation<T> transformation : transformations) {
            Resource<T> next = transformation.transform(previous, height, width);
            // An intermediate result is recycled once the next step has replaced it. The caller's
            // input is never recycled, nor a resource the step returned unchanged. With steps A, B
            // and C, for example, A's output is recycled after B runs if B produced a new
            // resource, and C's output is returned unrecycled.
            if (previous != null && !previous.equals(input) && !previous.equals(next)) {
                previous.recycle();
            }
            previous = next;
        }
        return previous;
    }
}

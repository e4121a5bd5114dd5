/*
 * Wraps an animation resource: recycle stops and then releases it, and getSize adds the data
 * length to the metadata size.
 */
package de.rendavia.mticket.response;

public class LottieDrawableResource extends ResourceHolder<AnimationResource> {
    public LottieDrawableResource(AnimationResource value) {
        super(value);
    }

    @Override
    public void recycle() {
        value.stop();
        value.release();
    }

    @Override
    public int getSize() {
        return value.getData().length + SizeUtils.sizeOf(value.getMetadata());
    }

}

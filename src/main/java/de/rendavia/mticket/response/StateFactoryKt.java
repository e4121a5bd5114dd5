package de.rendavia.mticket.response;

public final class StateFactoryKt {
    /**
     * Each call wraps the given job in a new ImageRequestImpl.
     */
    public static final ImageRequest2 create(Job job) {
        return new ImageRequestImpl(job);
    }

    // Default-argument bridge: bit 0 of the mask means no job was passed
    public static ImageRequest2 create$default(Job job, int mask, Object marker) {
        return create((mask & 1) != 0 ? null : job);
    }
}

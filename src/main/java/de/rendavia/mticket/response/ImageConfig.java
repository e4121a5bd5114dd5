/*
 * Abstract config holding a size and an enabled flag, which concrete builders produce.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public abstract class ImageConfig {
    public static abstract class Builder {

        @NonNull
        public abstract ImageConfig build();

        @NonNull
        public abstract Builder setEnabled(boolean enabled);
    }

    @NonNull
    public static ImageConfig create(int size) {
        return builder(size).build();
    }

    /**
     * Returns an AppUpdateOptionsBuilder with the size passed to setAppUpdateType and enabled
     * preset to false, so create(size) yields a disabled config unless setEnabled(true) is called
     * first.
     */
    @NonNull
    public static Builder builder(int size) {
        AppUpdateOptionsBuilder imageConfig = new AppUpdateOptionsBuilder();
        imageConfig.setAppUpdateType(size);
        imageConfig.setEnabled(false);
        return imageConfig;
    }

    public abstract boolean isEnabled();

    public abstract int getSize();
}

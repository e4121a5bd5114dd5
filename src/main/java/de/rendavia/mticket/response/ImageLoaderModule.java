/*
 * Callbacks for configuring the Glide engine builder and registering components on a Glide
 * instance.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.bumptech.glide.Glide;

public interface ImageLoaderModule {
    void applyOptions(Context context, GlideEngineBuilder builder);

    void registerComponents(Context context, Glide factory);
}

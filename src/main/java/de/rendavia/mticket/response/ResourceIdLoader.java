/*
 * Turns an Android resource id into an android.resource URI and passes it, with both size
 * arguments, to a wrapped URI loader whose task it returns.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public class ResourceIdLoader<T> implements t62<Integer, T> {
    private final Resources resources;
    private final t62<Uri, T> uriLoader;

    public ResourceIdLoader(Context context, t62<Uri, T> uriLoader) {
        this(context.getResources(), uriLoader);
    }

    public ResourceIdLoader(Resources resources, t62<Uri, T> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public BackgroundTask<T> a(Integer integer, int byPixels, int toPixels) {
        Uri uri = null;

        try {
            uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(integer) + '/' + this.resources.getResourceTypeName(integer) + '/' + this.resources.getResourceEntryName(integer));
        } catch (Resources.NotFoundException e) {
            // Priority 5 equals Log.WARN, so the text is built only when warnings are loggable for
            // this tag.
            if (Log.isLoggable("ResourceLoader", 5)) {
                StringBuilder builder = new StringBuilder();
                builder.append("Received invalid resource id: ");
                builder.append(integer);
            }
        }

        // An unresolvable id gives null instead of a task, so callers must handle a null result.
        return null != uri ? this.uriLoader.a(uri, byPixels, toPixels) : null;
    }
}

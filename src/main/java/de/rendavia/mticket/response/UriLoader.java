/*
 * Picks how to load a Uri by its scheme. file, content and android.resource go to the subclass,
 * asset URIs as paths and the rest as URIs. http and https go to the optional URL loader. Any
 * other scheme, a null scheme, or a web scheme with no URL loader gives null.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.net.Uri;

public abstract class UriLoader<T> implements ModelLoader<Uri, T> {

  private final Context context;
  private final ModelLoader<UrlModel, T> httpLoader;

  public UriLoader(Context context, ModelLoader<UrlModel, T> httpLoader) {
    this.context = context;
    this.httpLoader = httpLoader;
  }

  private static boolean isLocalScheme(String scheme) {
    // Matching uses String.equals, so an upper-case scheme such as FILE or HTTP is not recognised.
    return "file".equals(scheme) ||
        "content".equals(scheme) ||
        "android.resource".equals(scheme);
  }

  @Override public final ResourceFetcher<T> buildLoadData(Uri model, int width, int height) {
    final String scheme = model.getScheme();
    ResourceFetcher<T> result = null;
    if (isLocalScheme(scheme)) {
      if (AssetUris.isAssetUri(model)) {
        String path = AssetUris.toAssetPath(model);
        result = loadFromPath(context, path);
      }
      else {
        result = loadFromUri(context, model);
      }
    }
    else if (httpLoader != null && ("http".equals(scheme) || "https".equals(scheme))) {
      // Width and height pass through unchanged, and the URL is the Uri's full string form.
      result = httpLoader.buildLoadData(new UrlModel(model.toString()), width, height);
    }

    return result;
  }

  protected abstract ResourceFetcher<T> loadFromPath(Context context, String path);

  protected abstract ResourceFetcher<T> loadFromUri(Context context, Uri model);
}

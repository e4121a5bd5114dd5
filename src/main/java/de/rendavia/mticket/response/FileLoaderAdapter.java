/*
 * Lets a loader that works on Uris load Files as well, by turning each File into a file Uri and
 * passing it on.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

import java.io.File;

public class FileLoaderAdapter<T> implements ResourceLoader<File, T> {
    private final ResourceLoader<Uri, T> uriLoader;

    public FileLoaderAdapter(ResourceLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public BackgroundTask<T> buildLoadData(File file, int width, int height) {
        // width and height are passed on unchanged.
        return this.uriLoader.buildLoadData(Uri.fromFile(file), width, height);
    }
}

/*
 * Loads image data from a local file as a buffered source, tagged with a MIME type taken from the
 * file extension and marked as coming from disk. Cache keys are the file path, optionally with the
 * last-modified time appended.
 */
package de.rendavia.mticket.response;

import android.webkit.MimeTypeMap;

import java.io.File;
import kotlin.coroutines.Continuation;

public final class FileImageFetcher implements DataSource<File> {

    private final boolean includeLastModified;

    public FileImageFetcher(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public Object fetch(ResourcePool pool, File file, BaseParcelable size, LoadOptions options, Continuation<? super DataResult> continuation) {
        try {
            // A missing or unknown extension gives a null MIME type from MimeTypeMap.
            return new SourceResult(FileSources.buffer(FileSources.source(file)), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileTextUtils.getExtension(file)), LoadSource.DISK);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean handles(File data) {
        return DataSource.DefaultImpls.handles(this, data);
    }

    @Override
    public String getKey(File data) {
        // For example, "/a/b.png" last modified at 1000 gives "/a/b.png:1000", so editing the file
        // changes the key.
        return this.includeLastModified ? data.getPath() + ':' + data.lastModified() : data.getPath();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

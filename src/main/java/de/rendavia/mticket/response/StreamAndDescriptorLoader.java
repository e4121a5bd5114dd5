/*
 * Merges two optional resource loaders, one for InputStreams and one for ParcelFileDescriptors,
 * into a single loader whose tasks yield an ImageResource2. buildLoadData asks each present loader
 * for a task and wraps the tasks in CombinedDataFetcher. That fetcher forwards prepare and cancel
 * to both tasks. On execute, a stream failure is swallowed when a descriptor task exists, and a
 * descriptor failure is swallowed when a stream was obtained.
 */
package de.rendavia.mticket.response;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;
import java.util.Objects;

/**
 * A {@link ResourceLoader} that wraps a {@link ResourceLoader} for {@link InputStream}s and a
 * {@link ResourceLoader} for {@link ParcelFileDescriptor}s, at least one of which must be non null. The stream is
 * fetched first, then the descriptor, and both results are wrapped together.
 */
public class StreamAndDescriptorLoader<A> implements ResourceLoader<A, ImageResource2> {
    private final ResourceLoader<A, InputStream> streamLoader;
    private final ResourceLoader<A, ParcelFileDescriptor> fileDescriptorLoader;

    public StreamAndDescriptorLoader(ResourceLoader<A, InputStream> streamLoader,
                                     ResourceLoader<A, ParcelFileDescriptor> fileDescriptorLoader) {
        // Only the case where both are null is rejected; either loader alone is accepted.
        if (streamLoader == null) {
            Objects.requireNonNull(fileDescriptorLoader,
                    "At least one of streamLoader and fileDescriptorLoader must be non null");
        }
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
    }

    @Override
    public BackgroundTask<ImageResource2> buildLoadData(A model, int width, int height) {
        // A present loader may still return null for this model; that is treated the same as an
        // absent loader.
        BackgroundTask<InputStream> streamFetcher = null;
        if (streamLoader != null) {
            streamFetcher = streamLoader.buildLoadData(model, width, height);
        }
        BackgroundTask<ParcelFileDescriptor> fileDescriptorFetcher = null;
        if (fileDescriptorLoader != null) {
            fileDescriptorFetcher = fileDescriptorLoader.buildLoadData(model, width, height);
        }
        // Returns null instead of a fetcher when neither loader produced a task, for example when
        // both return null for this model and size.
        if (streamFetcher == null && fileDescriptorFetcher == null) {
            return null;
        }
        return new CombinedDataFetcher(streamFetcher, fileDescriptorFetcher);
    }


    /**
     * Either task may be null, but buildLoadData only constructs this class when at least one is
     * present.
     */
    static class CombinedDataFetcher implements BackgroundTask<ImageResource2> {
        private final BackgroundTask<InputStream> streamData;
        private final BackgroundTask<ParcelFileDescriptor> descriptorData;

        public CombinedDataFetcher(BackgroundTask<InputStream> streamData,
                                   BackgroundTask<ParcelFileDescriptor> descriptorData) {
            this.streamData = streamData;
            this.descriptorData = descriptorData;
        }

        @Override
        public String getTitle() {
            // Prefers the stream task's title. If the stream task is null, buildLoadData has
            // ensured the descriptor task is not.
            return streamData != null ?
                    streamData.getTitle() :
                    descriptorData.getTitle();
        }

        @Override
        public void prepare() {
            if (streamData != null) {
                streamData.prepare();
            }
            if (descriptorData != null) {
                descriptorData.prepare();
            }
        }

        @Override
        public void cancel() {
            // Both present tasks are cancelled so that neither keeps working after the combined
            // load is abandoned.
            if (streamData != null) {
                streamData.cancel();
            }
            if (descriptorData != null) {
                descriptorData.cancel();
            }
        }

        @Override
        public ImageResource2 execute(FetchPriority priority) throws Exception {
            InputStream is = null;
            ParcelFileDescriptor fileDescriptor = null;
            if (streamData != null) {
                try {
                    is = streamData.execute(priority);
                } catch (Exception e) {
                    Log.isLoggable("IVML", Log.VERBOSE);
                    // A stream failure is rethrown only when there is no descriptor task to fall
                    // back on; otherwise is stays null and the descriptor is tried.
                    if (descriptorData == null) {
                        throw e;
                    }
                }
            }
            if (descriptorData != null) {
                try {
                    fileDescriptor = descriptorData.execute(priority);
                } catch (Exception e) {
                    Log.isLoggable("IVML", Log.VERBOSE);
                    // A descriptor failure is swallowed if a stream was obtained; with is null it
                    // is rethrown.
                    if (is == null) {
                        throw e;
                    }
                }
            }
            // Either part of the result may be null. For example, a stream that succeeded and a
            // descriptor that failed give a resource holding only the stream.
            return new ImageResource2(is, fileDescriptor);
        }
    }
}

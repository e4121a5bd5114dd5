/*
 * A background task that renders the marker bitmap for one stop request. execute draws it at once
 * with the request's stop and size and wraps it as a bitmap result, ignoring the priority it is
 * given. prepare and cancel do nothing, so a draw in progress cannot be stopped. The title is the
 * request's toString.
 */
package de.rendavia.mticket.response;

public final class StopIconFetcher implements BackgroundTask<ImageResult2> {
    private final StopMarkerBitmapFactory stopIconArtist;
    private final StopImageRequest model;

    public StopIconFetcher(
            StopMarkerBitmapFactory stopIconArtist,
            StopImageRequest model) {
        Intrinsics.checkNotNullParameter(stopIconArtist, "stopIconArtist");
        Intrinsics.checkNotNullParameter(model, "model");
        this.stopIconArtist = stopIconArtist;
        this.model = model;
    }

    @Override
    public String getTitle() {
        return model.toString();
    }

    @Override
    public void prepare() {}

    @Override
    public ImageResult2 execute(Priority priority) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        return new ImageResult2.BitmapResult(stopIconArtist.createMarkerBitmap(model.getStop(), model.getSize()));
    }

    @Override
    public void cancel() {}
}

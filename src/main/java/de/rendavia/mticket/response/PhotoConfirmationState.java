/*
 * Immutable state for confirming and uploading a captured photo, driven as a reducer. reduce maps
 * each Event to a new state holding the photo path, a progress flag and at most one pending
 * PhotoEffect. An upload request turns progress on and emits UploadPhoto. A completed upload turns
 * progress off and emits either the error or the returned URL. Retake emits Close, and
 * EffectConsumed replaces the effect with NoEffect. Every change goes through the masked copy
 * helper, so fields never change in place, and an effect stays set until a later event replaces
 * it.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.StoreFileResponse;
import com.vallato.networking.Status;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class PhotoConfirmationState implements Reducer<PhotoConfirmationState, PhotoConfirmationState.Event> {

    /**
     * Pending one-shot action for the observer. Null means none, which is the result after Reset.
     */
    private final PhotoEffect effect;
    private final String photoFilePath;
    private final boolean showProgress;

    public PhotoConfirmationState(String photoFilePath, boolean showProgress, PhotoEffect effect) {
        Intrinsics.f(photoFilePath, "photoFilePath");
        this.photoFilePath = photoFilePath;
        this.showProgress = showProgress;
        this.effect = effect;
    }

    public final PhotoEffect getEffect() {
        return this.effect;
    }

    public final boolean getShowProgress() {
        return this.showProgress;
    }

    @Override
    public PhotoConfirmationState reduce(Event event) {
        Intrinsics.f(event, "event");
        if (event instanceof Event.Reset) {
            // Mask 3 keeps the path and the current progress flag, so the false argument is
            // ignored. Because bit 4 is not set, the effect becomes null.
            return copy(this, null, false, null, 3, null);
        }
        if (event instanceof Event.UploadRequested) {
            // Mask 1 keeps only the path. Progress turns on, and the effect carries the current
            // path to upload.
            return copy(this, null, true, new PhotoEffect.UploadPhoto(this.photoFilePath), 1, null);
        }
        if (event instanceof Event.UploadCompleted) {
            // A Success yields the URL from its StoreFileResponse and a Failure yields its Status.
            // Any other Result subtype throws NoWhenBranchMatchedException. In all of these
            // branches progress turns off.
            Result<StoreFileResponse> result = ((Event.UploadCompleted) event).getResult();
            if (result instanceof Result.Failure) {
                return copy(this, null, false, new PhotoEffect.ShowError(((Result.Failure) ((Event.UploadCompleted) event).getResult()).getError()), 1, null);
            }
            if (result instanceof Result.Success) {
                return copy(this, null, false, new PhotoEffect.NotifyPhotoUploadSuccess(((StoreFileResponse) ((Result.Success) ((Event.UploadCompleted) event).getResult()).getValue()).getUrl()), 1, null);
            }
            throw new NoWhenBranchMatchedException();
        }
        if (event instanceof Event.Retake) {
            // Mask 3 keeps the path and the progress flag; the screen closes and the photo is
            // taken again.
            return copy(this, null, false, PhotoEffect.Close.INSTANCE, 3, null);
        }
        if (event instanceof Event.EffectConsumed) {
            // Like Retake, mask 3 keeps the path and progress. NoEffect, rather than null, marks
            // the previous effect as handled.
            return copy(this, null, false, PhotoEffect.NoEffect.INSTANCE, 3, null);
        }
        // Unknown event types throw NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Inputs to reduce. Every event except UploadCompleted is a data-free singleton, so reduce
     * tells them apart with instanceof.
     */
    public interface Event {

        public final class UploadCompleted implements Event {

            /**
             * Upload outcome, read by reduce as either Result.Success holding a StoreFileResponse
             * or Result.Failure holding a Status.
             */
            private final Result<StoreFileResponse> result;

            public UploadCompleted(Result<StoreFileResponse> result) {
                Intrinsics.f(result, "result");
                this.result = result;
            }

            public final Result<StoreFileResponse> getResult() {
                return this.result;
            }
        }

        public final class Reset implements Event {

            public static final Reset INSTANCE = new Reset();
            private Reset() {
            }
        }

        public final class UploadRequested implements Event {

            public static final UploadRequested INSTANCE = new UploadRequested();
            private UploadRequested() {
            }
        }

        /** The user discards the photo to take another. */
        public final class Retake implements Event {

            public static final Retake INSTANCE = new Retake();
            private Retake() {
            }
        }

        public final class EffectConsumed implements Event {

            public static final EffectConsumed INSTANCE = new EffectConsumed();
            private EffectConsumed() {
            }
        }
    }

    /**
     * Actions the state asks its observer to carry out. Close and NoEffect are singletons compared
     * by identity; the other effects compare by their single field.
     */
    public interface PhotoEffect {

        /** Leave the screen without the photo, back to the camera. */
        public final class Close implements PhotoEffect {

            public static final Close INSTANCE = new Close();
            private Close() {
            }
        }

        public final class NoEffect implements PhotoEffect {

            public static final NoEffect INSTANCE = new NoEffect();
            private NoEffect() {
            }
        }

        public final class UploadPhoto implements PhotoEffect {

            private final String photoFilePath;

            public UploadPhoto(String photoFilePath) {
                Intrinsics.f(photoFilePath, "photoFilePath");
                this.photoFilePath = photoFilePath;
            }

            /**
             * Equality, hash and text depend only on photoFilePath, so two uploads of the same
             * path compare equal. ShowError and NotifyPhotoUploadSuccess follow the same pattern
             * with their own field.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof UploadPhoto)) {
                    return false;
                }
                UploadPhoto uploadPhoto = (UploadPhoto) other;
                if (!Intrinsics.b(photoFilePath, uploadPhoto.photoFilePath)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return photoFilePath.hashCode();
            }
            @Override
            public String toString() {
                return "UploadPhoto(photoFilePath=" + photoFilePath + ")";
            }
        }

        public final class ShowError implements PhotoEffect {

            private final Status error;

            public ShowError(Status error) {
                Intrinsics.f(error, "error");
                this.error = error;
            }

            public final Status getError() {
                return this.error;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowError)) {
                    return false;
                }
                ShowError showError = (ShowError) other;
                if (!Intrinsics.b(error, showError.error)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return error.hashCode();
            }

            @Override
            public String toString() {
                return "ShowError(error=" + error + ")";
            }
        }

        public final class NotifyPhotoUploadSuccess implements PhotoEffect {

            private final String url;

            public NotifyPhotoUploadSuccess(String url) {
                Intrinsics.f(url, "url");
                this.url = url;
            }

            public final String getUrl() {
                return url;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NotifyPhotoUploadSuccess)) {
                    return false;
                }
                NotifyPhotoUploadSuccess notifyPhotoUploadSuccess = (NotifyPhotoUploadSuccess) other;
                if (!Intrinsics.b(url, notifyPhotoUploadSuccess.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return url.hashCode();
            }

            @Override
            public String toString() {
                return "NotifyPhotoUploadSuccess(url=" + url + ")";
            }
        }
    }

    /**
     * Default-argument constructor. Mask bit 2 forces showProgress to false and bit 4 forces
     * effect to null; the path has no default and always comes from the argument. For example,
     * mask 6 gives (path, false, null) whatever else is passed.
     */
    public PhotoConfirmationState(String photoFilePath, boolean showProgress, PhotoEffect effect, int mask, DefaultConstructorMarker marker) {
        this(photoFilePath, (mask & 2) != 0 ? false : showProgress, (mask & 4) != 0 ? null : effect);
    }

    // Each set bit of the mask takes the matching value from the given state instead of the argument.
    public static  PhotoConfirmationState copy(PhotoConfirmationState photoConfirmationState, String photoFilePath, boolean showProgress, PhotoEffect photoEffect, int i, Object obj) {
        // Example: copy(s, null, false, X, 1, null) keeps s's path and sets progress false and
        // effect X. Mask 3 would also keep s's progress, and mask 5 would keep s's effect instead
        // of X.
        if ((i & 1) != 0) {
            photoFilePath = photoConfirmationState.photoFilePath;
        }
        if ((i & 2) != 0) {
            showProgress = photoConfirmationState.showProgress;
        }
        if ((i & 4) != 0) {
            photoEffect = photoConfirmationState.effect;
        }
        // The masked values go to the instance copy, which builds a new object and leaves the
        // given state untouched.
        return photoConfirmationState.copy(photoFilePath, showProgress, photoEffect);
    }

    public final PhotoConfirmationState copy(String photoFilePath, boolean showProgress, PhotoEffect effect) {
        Intrinsics.f(photoFilePath, "photoFilePath");
        return new PhotoConfirmationState(photoFilePath, showProgress, effect);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoConfirmationState)) {
            return false;
        }
        PhotoConfirmationState photoConfirmationState = (PhotoConfirmationState) other;
        if (!Intrinsics.b(photoFilePath, photoConfirmationState.photoFilePath)) {
            return false;
        }
        if (showProgress != photoConfirmationState.showProgress) {
            return false;
        }
        if (!Intrinsics.b(effect, photoConfirmationState.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is (pathHash*31 + progressBit)*31 + effectHash, with 0 for a null effect. For
        // example, path hash 10, progress true and no effect give (10*31+1)*31 = 9641.
        int result = this.photoFilePath.hashCode();
        int hashCode = this.showProgress ? 1 : 0;
        int result2 = ((result * 31) + hashCode) * 31;
        PhotoEffect photoEffect = this.effect;
        return result2 + (photoEffect == null ? 0 : photoEffect.hashCode());
    }

    @Override
    public String toString() {
        return "PhotoConfirmationState(photoFilePath=" + this.photoFilePath + ", showProgress=" + this.showProgress + ", effect=" + this.effect + ")";
    }
}

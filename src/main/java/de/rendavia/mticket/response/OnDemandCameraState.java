/*
 * Holds the camera screen's UI state as an immutable value and advances it through reduce, which
 * maps each Event to a new state built by copyDefault. The bit mask passed to copyDefault decides
 * which fields are carried over from the current state and which come from the arguments. One-shot
 * navigation and error requests travel in the effect field. toPermissionState condenses the flags
 * and the presence of a how-to-end manual section into either a Camera2 or a NoPermission view
 * model. The first state comes from Companion.initialState, and each later state comes from
 * calling reduce on the previous one, since every field is final.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;
import com.vallato.networking.Status;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * equals and hashCode cover all six fields, so two states that differ only in their effect are not
 * equal.
 */
public final class OnDemandCameraState implements Reducer<OnDemandCameraState, OnDemandCameraState.Event> {

    /**
     * Shared instance created through the marker constructor with a null marker; it only exposes
     * initialState.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set by ScreenStarted and CameraPermissionResultReturned; toPermissionState returns Camera2
     * when it is true and NoPermission when it is false.
     */
    private final boolean cameraPermissionGranted;

    /**
     * Turned on by PhotoCaptureStarted and off by PhotoCaptureResultReturned; while it is true,
     * toPermissionState reports the buttons as disabled.
     */
    private final boolean photoCaptureInProgress;

    /**
     * Becomes true only on a successful CameraInitResultReturned; no reduce branch sets it back to
     * false, and a failed init leaves the whole state unchanged.
     */
    private final boolean cameraInitiated;

    /**
     * Taken from the Boolean value of a successful CameraInitResultReturned; the masked
     * constructor defaults it to true, so initialState starts with it set.
     */
    private final boolean flashlightSupported;

    /**
     * Nullable; whether it is present decides manualInfoAvailable in toPermissionState and whether
     * ManualSectionRequested produces OpenProviderManuals.
     */
    private final ManualSection howToEndSection;

    /**
     * Pending one-shot request for the screen; null after initialState or Reset, and kept
     * unchanged by events whose mask includes bit 32.
     */
    private final Effect effect;

    /**
     * Inputs to reduce. Every subtype must be handled there, or reduce throws
     * NoWhenBranchMatchedException.
     */
    public interface Event {
        /**
         * Sent when the screen starts; reduce copies both its values into the state and keeps the
         * capture, init, flashlight and effect fields.
         */
        final class ScreenStarted implements Event {

            private final boolean cameraPermissionGranted;

            /**
             * May be null; reduce stores it as is, which drops any section held before.
             */
            private final ManualSection howToEndSection;

            public ScreenStarted(boolean cameraPermissionGranted, ManualSection manualSection) {

                this.cameraPermissionGranted = cameraPermissionGranted;
                this.howToEndSection = manualSection;
            }

            public final boolean getCameraPermissionGranted() {
                return cameraPermissionGranted;
            }

            public final ManualSection getHowToEndSection() {
                return howToEndSection;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ScreenStarted)) {
                    return false;
                }
                ScreenStarted that = (ScreenStarted) other;
                if (this.cameraPermissionGranted != that.cameraPermissionGranted) {
                    return false;
                }
                return Intrinsics.areEqual(this.howToEndSection, that.howToEndSection);
            }

            @Override
            public int hashCode() {
                int hash;
                // A true flag contributes 1 and false contributes 0 before the section hash is
                // added, so true with a null section gives 1 * 31 + 0 = 31.
                hash = this.cameraPermissionGranted ? 1 : 0;
                if (hash != 0) {
                    hash = 1;
                }
                int result = hash * 31;
                ManualSection manualSection = this.howToEndSection;
                return result + (manualSection == null ? 0 : ((Object) manualSection).hashCode());
            }

            @Override
            public String toString() {
                return "ScreenStarted(cameraPermissionGranted=" + this.cameraPermissionGranted + ", howToEndSection=" + this.howToEndSection + ')';
            }
        }

        /**
         * Stateless singleton; reduce answers it by setting photoCaptureInProgress and replacing
         * the effect with NoEffect.
         */
        public final class PhotoCaptureStarted implements Event {

            public static final PhotoCaptureStarted INSTANCE;

            private PhotoCaptureStarted() {
            }

            static {
                PhotoCaptureStarted photoCaptureStarted = new PhotoCaptureStarted();
                INSTANCE = photoCaptureStarted;
            }
        }

        /**
         * Outcome of a capture: a Success value is the photo file path passed to
         * OpenConfirmationScreen, and a Failure holds the Status that reduce either shows or
         * ignores.
         */
        final class PhotoCaptureResultReturned implements Event {

            private final Result<String> result;

            public PhotoCaptureResultReturned(Result<String> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                this.result = result;
            }

            public final Result<String> getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof PhotoCaptureResultReturned)) {
                    return false;
                }
                PhotoCaptureResultReturned that = (PhotoCaptureResultReturned) other;
                return Intrinsics.areEqual(this.result, that.result);
            }

            @Override
            public int hashCode() {
                // Hashes result directly, without the null guard that the section-holding events
                // use.
                return ((Object) this.result).hashCode();
            }

            @Override
            public String toString() {
                return "PhotoCaptureResultReturned(result=" + this.result + ')';
            }
        }

        /**
         * Outcome of camera setup; reduce reads a Success value as the flashlight support flag,
         * and a Failure leaves the state untouched.
         */
        public final class CameraInitResultReturned implements Event {

            private final Result<Boolean> result;

            public CameraInitResultReturned(Result<Boolean> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                this.result = result;
            }

            public final Result<Boolean> getResult() {
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CameraInitResultReturned)) {
                    return false;
                }
                CameraInitResultReturned that = (CameraInitResultReturned) other;
                return Intrinsics.areEqual(this.result, that.result);
            }

            @Override
            public int hashCode() {
                return result.hashCode();
            }

            @Override
            public String toString() {
                return "CameraInitResultReturned(result=" + this.result + ')';
            }
        }

        /**
         * Replaces only howToEndSection; a null value clears it, which hides manual info in
         * toPermissionState and turns later ManualSectionRequested events into no-ops.
         */
        public final class ProviderManualSectionsUpdated implements Event {

            private final ManualSection howToEndSection;

            public ProviderManualSectionsUpdated(ManualSection manualSection) {

                this.howToEndSection = manualSection;
            }

            public final ManualSection getHowToEndSection() {
                return this.howToEndSection;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProviderManualSectionsUpdated)) {
                    return false;
                }
                ProviderManualSectionsUpdated that = (ProviderManualSectionsUpdated) other;
                return Intrinsics.areEqual(this.howToEndSection, that.howToEndSection);
            }

            @Override
            public int hashCode() {
                ManualSection manualSection = this.howToEndSection;
                // A null section hashes to 0.
                return manualSection == null ? 0 : ((Object) manualSection).hashCode();
            }

            @Override
            public String toString() {
                return "ProviderManualSectionsUpdated(howToEndSection=" + this.howToEndSection + ')';
            }
        }

        /**
         * Result of a permission request; reduce overwrites only cameraPermissionGranted with it.
         */
        public final class CameraPermissionResultReturned implements Event {

            private final boolean granted;

            public CameraPermissionResultReturned(boolean granted) {
                this.granted = granted;
            }

            public final boolean getGranted() {
                return granted;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CameraPermissionResultReturned)) {
                    return false;
                }
                return this.granted == ((CameraPermissionResultReturned) other).granted;
            }

            @Override
            public int hashCode() {
                // Yields 1 for granted and 0 otherwise.
                int hash = this.granted ? 1 : 0;
                return hash != 0 ? 1 : hash;
            }

            @Override
            public String toString() {
                return "CameraPermissionResultReturned(granted=" + this.granted + ')';
            }
        }

        /**
         * Singleton; reduce keeps all flags and the section and sets the CloseScreen effect.
         */
        public final class ErrorDismissed implements Event {

            public static final ErrorDismissed INSTANCE;

            private ErrorDismissed() {
            }

            static {
                ErrorDismissed errorDismissed = new ErrorDismissed();
                INSTANCE = errorDismissed;
            }
        }

        /**
         * Singleton; it leads to OpenProviderManuals only while a manual section is stored.
         */
        public final class ManualSectionRequested implements Event {

            public static final ManualSectionRequested INSTANCE;

            private ManualSectionRequested() {
            }

            static {
                ManualSectionRequested manualSectionRequested = new ManualSectionRequested();
                INSTANCE = manualSectionRequested;
            }
        }

        /**
         * Singleton; reduce keeps every flag and the section but sets the effect to null.
         */
        public final class Reset implements Event {

            public static final Reset INSTANCE;

            private Reset() {
            }

            static {
                Reset reset = new Reset();
                INSTANCE = reset;
            }
        }

        /**
         * Singleton created in its field initializer; reduce keeps every field except the effect,
         * which becomes ClearEffect.
         */
        public final class ScreenStopped implements Event {

            public static final ScreenStopped INSTANCE = new ScreenStopped();

            private ScreenStopped() {
            }
        }
    }

    /**
     * One-shot outputs stored in the state's effect field; whether an event replaces or keeps the
     * stored value depends on bit 32 of the mask reduce passes to copyDefault.
     */
    public interface Effect {
        /**
         * Set on a successful capture, carrying the path returned in the Success value.
         */
        final class OpenConfirmationScreen implements Effect {

            private final String photoFilePath;

            public OpenConfirmationScreen(String photoFilePath) {
                Intrinsics.checkNotNullParameter(photoFilePath, "photoFilePath");
                this.photoFilePath = photoFilePath;
            }

            public final String getPhotoFilePath() {
                return this.photoFilePath;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenConfirmationScreen)) {
                    return false;
                }
                OpenConfirmationScreen that = (OpenConfirmationScreen) other;
                return Intrinsics.areEqual(this.photoFilePath, that.photoFilePath);
            }

            @Override
            public int hashCode() {
                // Dereferences the path directly; the constructor is given it through
                // checkNotNullParameter.
                return this.photoFilePath.hashCode();
            }

            @Override
            public String toString() {
                return "OpenConfirmationScreen(photoFilePath=" + this.photoFilePath + ')';
            }
        }

        /**
         * Set for a failed capture whose Status isCanceled does not report as canceled.
         */
        public final class ShowError implements Effect {

            private final Status error;

            public ShowError(Status error) {
                Intrinsics.checkNotNullParameter(error, "error");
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
                ShowError that = (ShowError) other;
                return Intrinsics.areEqual(this.error, that.error);
            }

            @Override
            public int hashCode() {
                return ((Object) this.error).hashCode();
            }

            @Override
            public String toString() {
                return "ShowError(error=" + this.error + ')';
            }
        }

        /**
         * reduce builds this only from a stored, non-null section.
         */
        public final class OpenProviderManuals implements Effect {

            private final ManualSection manualSection;

            public OpenProviderManuals(ManualSection manualSection) {
                Intrinsics.checkNotNullParameter(manualSection, "manualSection");

                this.manualSection = manualSection;
            }

            public final ManualSection getManualSection() {
                return this.manualSection;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenProviderManuals)) {
                    return false;
                }
                return Intrinsics.areEqual(this.manualSection, ((OpenProviderManuals) other).manualSection);
            }

            @Override
            public int hashCode() {
                return ((Object) this.manualSection).hashCode();
            }

            @Override
            public String toString() {
                return "OpenProviderManuals(manualSection=" + this.manualSection + ')';
            }
        }

        /**
         * Set when the screen stops; it is a separate value from the null effect that Reset
         * produces.
         */
        public final class ClearEffect implements Effect {

            public static final ClearEffect INSTANCE;

            private ClearEffect() {
            }

            static {
                ClearEffect clearEffect = new ClearEffect();
                INSTANCE = clearEffect;
            }
        }

        /**
         * Set when an error is dismissed.
         */
        public final class CloseScreen implements Effect {

            public static final CloseScreen INSTANCE;

            private CloseScreen() {
            }

            static {
                CloseScreen closeScreen = new CloseScreen();
                INSTANCE = closeScreen;
            }
        }

        /**
         * Set when a capture starts, replacing whatever effect was pending.
         */
        public final class NoEffect implements Effect {

            public static final NoEffect INSTANCE;

            private NoEffect() {
            }

            static {
                NoEffect noEffect = new NoEffect();
                INSTANCE = noEffect;
            }
        }
    }

    /**
     * Stores the six values as given; the masked constructor and copy both end here.
     */
    public OnDemandCameraState(boolean cameraPermissionGranted, boolean photoCaptureInProgress, boolean cameraInitiated, boolean flashlightSupported, ManualSection manualSection, Effect effect) {

        this.cameraPermissionGranted = cameraPermissionGranted;
        this.photoCaptureInProgress = photoCaptureInProgress;
        this.cameraInitiated = cameraInitiated;
        this.flashlightSupported = flashlightSupported;
        this.howToEndSection = manualSection;
        this.effect = effect;
    }

    public final Effect getEffect() {
        return effect;
    }

    public final boolean getCameraPermissionGranted() {
        return this.cameraPermissionGranted;
    }

    /**
     * Example: permission granted, cameraInitiated true and photoCaptureInProgress true give
     * Camera2(false, true, flashlightSupported, manuals), because the buttons are enabled only
     * after init and outside a capture.
     */
    public final PermissionState toPermissionState() {

        ManualSection manualSection = this.howToEndSection;
        // manualInfoAvailable is true exactly when a how-to-end section is stored.
        boolean has_manuals = false;
        if (manualSection != null) {
            has_manuals = true;
        }
        if (this.cameraPermissionGranted) {
            return new PermissionState.Camera2(this.cameraInitiated && !this.photoCaptureInProgress, this.photoCaptureInProgress, this.flashlightSupported, has_manuals);
        }
        // Without permission, none of the camera flags are exposed.
        return new PermissionState.NoPermission(has_manuals);
    }

    /**
     * Each branch returns either this unchanged or a copy from copyDefault; a set mask bit keeps
     * the field of this state, and a clear bit takes the argument (1 permission, 2 capture, 4
     * init, 8 flashlight, 16 section, 32 effect).
     */
    @Override
    public OnDemandCameraState reduce(Event event) {
        OnDemandCameraState reduced;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof Event.ScreenStarted) {
            // Mask 46 = 2+4+8+32 keeps capture, init, flashlight and effect, while the permission
            // flag and section come from the event.
            reduced = copyDefault(this, ((Event.ScreenStarted) event).getCameraPermissionGranted(), false, false, false, ((Event.ScreenStarted) event).getHowToEndSection(), null, 46, null);
        } else if (event instanceof Event.CameraPermissionResultReturned) {
            // Mask 62 = 2+4+8+16+32 keeps every field except the permission flag.
            reduced = copyDefault(this, ((Event.CameraPermissionResultReturned) event).getGranted(), false, false, false, null, null, 62, null);
        } else if (event instanceof Event.ScreenStopped) {
            // Mask 31 = 1+2+4+8+16 keeps all flags and the section, so only the effect changes,
            // here to ClearEffect.
            reduced = copyDefault(this, false, false, false, false, null, OnDemandCameraState.Effect.ClearEffect.INSTANCE, 31, null);
        } else if (event instanceof Event.ErrorDismissed) {
            // Same mask 31: only the effect changes, to CloseScreen.
            reduced = copyDefault(this, false, false, false, false, null, OnDemandCameraState.Effect.CloseScreen.INSTANCE, 31, null);
        } else if (event instanceof Event.PhotoCaptureStarted) {
            // Mask 29 = 1+4+8+16 leaves bits 2 and 32 clear, so photoCaptureInProgress becomes
            // true and the effect becomes NoEffect.
            reduced = copyDefault(this, false, true, false, false, null, OnDemandCameraState.Effect.NoEffect.INSTANCE, 29, null);
        } else if (event instanceof Event.PhotoCaptureResultReturned) {
            OnDemandCameraState.Effect effect = null;
            Result result = ((Event.PhotoCaptureResultReturned) event).getResult();
            // A failure that isCanceled reports as canceled keeps the current effect, so no error
            // is shown; any other failure becomes ShowError with its Status.
            if (result instanceof Result.Failure) {
                if (StatusExtensionsKt.isCanceled(((Result.Failure) ((Event.PhotoCaptureResultReturned) event).getResult()).getError())) {
                    effect = this.effect;
                } else {
                    effect = new OnDemandCameraState.Effect.ShowError(((Result.Failure) ((Event.PhotoCaptureResultReturned) event).getResult()).getError());
                }
            } else if (result instanceof Result.Success) {
                // The Success value is cast to String and used as the photo file path.
                effect = new OnDemandCameraState.Effect.OpenConfirmationScreen((String) ((Result.Success) ((Event.PhotoCaptureResultReturned) event).getResult()).getValue());
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Mask 29 again, but with false in the capture slot, so the in-progress flag is
            // cleared whatever the outcome while the other flags and the section stay.
            reduced = copyDefault(this, false, false, false, false, null, effect, 29, null);
        } else if (event instanceof Event.ProviderManualSectionsUpdated) {
            // Mask 47 = 1+2+4+8+32 replaces only the section with the event's value.
            reduced = copyDefault(this, false, false, false, false, ((Event.ProviderManualSectionsUpdated) event).getHowToEndSection(), null, 47, null);
        } else {
            OnDemandCameraState state = null;
            if (event instanceof Event.CameraInitResultReturned) {
                Result result = ((Event.CameraInitResultReturned) event).getResult();
                if (result instanceof Result.Failure) {
                    // A failed init returns this same instance, so cameraInitiated keeps its
                    // current value.
                    reduced = this;
                } else if (result instanceof Result.Success) {
                    // Mask 51 = 1+2+16+32 sets cameraInitiated to true and takes
                    // flashlightSupported from the Boolean success value, keeping the other
                    // fields.
                    reduced = copyDefault(this, false, false, true, (Boolean) ((Result.Success) ((Event.CameraInitResultReturned) event).getResult()).getValue(), null, null, 51, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else if (event instanceof Event.ManualSectionRequested) {
                ManualSection manualSection = this.howToEndSection;
                // With no stored section, state stays null and the line below returns this;
                // otherwise mask 31 keeps all fields and only the effect becomes
                // OpenProviderManuals.
                if (manualSection != null) {
                    state = copyDefault(this, false, false, false, false, null, new OnDemandCameraState.Effect.OpenProviderManuals(manualSection), 31, null);
                }
                reduced = state == null ? this : state;
            } else if (event instanceof Event.Reset) {
                // Mask 31 with a null effect argument clears the effect while every flag and the
                // section stay.
                reduced = copyDefault(this, false, false, false, false, null, null, 31, null);
            } else {
                // Reached only by an Event subtype that none of the branches above checks for.
                throw new NoWhenBranchMatchedException();
            }
        }
        return reduced;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OnDemandCameraState(
            boolean cameraPermissionGranted,
            boolean isPhotoCaptureInProgress,
            boolean isCameraInitiated,
            boolean cameraAvailable,
            ManualSection manualSection,
            Effect effect,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Bit 1 has no default here, so the permission flag always comes from the argument, and
        // bit 8 defaults flashlightSupported to true; mask 62 with all-false arguments yields
        // (permission, false, false, true, null, null).
        this (
                cameraPermissionGranted,
                (mask & 2) != 0 ? false : isPhotoCaptureInProgress,
                (mask & 4) != 0 ? false : isCameraInitiated,
                (mask & 8) != 0 ? true : cameraAvailable,
                (mask & 16) != 0 ? null : manualSection,
                (mask & 32) != 0 ? null : effect
        );
    }

    // Each bit set in mask keeps the matching value of the given state instead of the argument.
    public static OnDemandCameraState copyDefault(
            OnDemandCameraState onDemandCameraState,
            boolean cameraPermissionGranted,
            boolean isPhotoCaptureInProgress,
            boolean isCameraInitiated,
            boolean cameraAvailable,
            ManualSection manualSection,
            Effect effect,
            int mask,
            Object marker
    ) {
        // Example: ScreenStarted's mask 46 sets bits 2, 4, 8 and 32, so those four values are read
        // from onDemandCameraState and only the permission flag and section keep the passed
        // arguments; marker is never read.
        if ((mask & 1) != 0) {
            cameraPermissionGranted = onDemandCameraState.cameraPermissionGranted;
        }
        if ((mask & 2) != 0) {
            isPhotoCaptureInProgress = onDemandCameraState.photoCaptureInProgress;
        }
        if ((mask & 4) != 0) {
            isCameraInitiated = onDemandCameraState.cameraInitiated;
        }
        if ((mask & 8) != 0) {
            cameraAvailable = onDemandCameraState.flashlightSupported;
        }
        if ((mask & 16) != 0) {
            manualSection = onDemandCameraState.howToEndSection;
        }
        if ((mask & 32) != 0) {
            effect = onDemandCameraState.effect;
        }
        return onDemandCameraState.copy(
                cameraPermissionGranted,
                isPhotoCaptureInProgress,
                isCameraInitiated,
                cameraAvailable,
                manualSection,
                effect
        );
    }

    /**
     * Builds a new instance from exactly the given values, with no defaults applied.
     */
    public final OnDemandCameraState copy(boolean cameraPermissionGranted, boolean isPhotoCaptureInProgress, boolean isCameraInitiated, boolean cameraAvailable, ManualSection manualSection, Effect effect) {
        return new OnDemandCameraState(
                cameraPermissionGranted,
                isPhotoCaptureInProgress,
                isCameraInitiated,
                cameraAvailable,
                manualSection,
                effect
        );
    }

    @Override
    public String toString() {
        return "OnDemandCameraState(cameraPermissionGranted=" + this.cameraPermissionGranted + ", photoCaptureInProgress=" + this.photoCaptureInProgress + ", cameraInitiated=" + this.cameraInitiated + ", flashlightSupported=" + this.flashlightSupported + ", howToEndSection=" + this.howToEndSection + ", effect=" + this.effect + ')';
    }

    /**
     * Combines the fields in declaration order with multiplier 31, using 1 or 0 for flags and 0
     * for nulls; all flags true with a null section and effect give 1, 32, 993, 30784, then 954304
     * * 31 = 29583424.
     */
    @Override
    public int hashCode() {
        int hash;
        hash = this.cameraPermissionGranted ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }
        int result = hash * 31;
        int i2 = result + (this.photoCaptureInProgress ? 1 : 0);
        int j3 = i2 * 31;
        int i3 = j3 + (this.cameraInitiated ? 1 : 0);
        int i4 = i3 * 31;
        int i5 = i4 + (this.flashlightSupported ? 1 : 0);
        int h3 = i5 * 31;
        ManualSection manualSection = this.howToEndSection;
        int i6 = (manualSection == null ? 0 : ((Object) manualSection).hashCode());
        int k3 = (h3 + i6) * 31;
        Effect effect = this.effect;
        return k3 + (effect == null ? 0 : ((Object) effect).hashCode());
    }

    /**
     * Compares the four flags first, then the section and the effect through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDemandCameraState)) {
            return false;
        }
        OnDemandCameraState that = (OnDemandCameraState) other;
        if (this.cameraPermissionGranted != that.cameraPermissionGranted) {
            return false;
        }
        if (this.photoCaptureInProgress != that.photoCaptureInProgress) {
            return false;
        }
        if (this.cameraInitiated != that.cameraInitiated) {
            return false;
        }
        if (this.flashlightSupported != that.flashlightSupported) {
            return false;
        }
        if (!Intrinsics.areEqual(this.howToEndSection, that.howToEndSection)) {
            return false;
        }
        return Intrinsics.areEqual(this.effect, that.effect);
    }

    /**
     * Holds the initialState factory; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Mask 62 means that, apart from the given permission flag, the state starts with no
         * capture, no camera init, flashlightSupported true, and a null section and effect.
         */
        public final OnDemandCameraState initialState(boolean cameraPermissionGranted) {
            return new OnDemandCameraState(cameraPermissionGranted, false, false, false, null, null, 62, null);
        }
    }

    /**
     * View model produced by toPermissionState; the base class keeps its own manualInfoAvailable,
     * but each subclass stores another copy and answers getManualInfoAvailable from it.
     */
    public abstract static class PermissionState {

        private final boolean manualInfoAvailable;

        private PermissionState(boolean manualInfoAvailable) {
            this.manualInfoAvailable = manualInfoAvailable;
        }

        public abstract boolean getManualInfoAvailable();

        /**
         * Public entry for the subclasses; the marker is ignored and the call delegates to the
         * private constructor.
         */
        public PermissionState(boolean manualInfoAvailable, DefaultConstructorMarker marker) {
            this(manualInfoAvailable);
        }

        /**
         * Returned by toPermissionState only when camera permission is granted.
         */
        public static final class Camera2 extends PermissionState {

            private final boolean buttonsEnabled;
            private final boolean captureInProgress;
            private final boolean flashlightSupported;
            private final boolean manualInfoAvailable;

            public Camera2(boolean buttonsEnabled, boolean captureInProgress, boolean flashlightSupported, boolean manualInfoAvailable) {
                super(manualInfoAvailable, null);
                this.buttonsEnabled = buttonsEnabled;
                this.captureInProgress = captureInProgress;
                this.flashlightSupported = flashlightSupported;
                this.manualInfoAvailable = manualInfoAvailable;
            }

            @Override
            public boolean getManualInfoAvailable() {
                return this.manualInfoAvailable;
            }

            public final boolean getButtonsEnabled() {
                return this.buttonsEnabled;
            }

            public final boolean getCaptureInProgress() {
                return this.captureInProgress;
            }

            public final boolean getFlashlightSupported() {
                return this.flashlightSupported;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Camera2)) {
                    return false;
                }
                Camera2 that = (Camera2) other;
                if (this.buttonsEnabled != that.buttonsEnabled) {
                    return false;
                }
                if (this.captureInProgress != that.captureInProgress) {
                    return false;
                }
                if (this.flashlightSupported != that.flashlightSupported) {
                    return false;
                }
                // Compares manual availability through the overridden getter, that is, the
                // subclass's own field.
                return this.getManualInfoAvailable() == that.getManualInfoAvailable();
            }

            @Override
            public int hashCode() {
                // Same 31-multiplier scheme as the state's hash; all four flags true give 1, 32,
                // 993, 30784.
                int hash;
                hash = this.buttonsEnabled ? 1 : 0;
                if (hash != 0) {
                    hash = 1;
                }
                int result = hash * 31;
                int i2 = result + (this.captureInProgress ? 1 : 0);
                int j3 = i2 * 31;
                int i3 = j3 + (this.flashlightSupported ? 1 : 0);
                int k3 = i3 * 31;
                boolean i4 = this.getManualInfoAvailable();
                return k3 + (i4 ? 1 : 0);
            }

            @Override
            public String toString() {
                return "Camera(buttonsEnabled=" + this.buttonsEnabled + ", captureInProgress=" + this.captureInProgress + ", flashlightSupported=" + this.flashlightSupported + ", manualInfoAvailable=" + this.getManualInfoAvailable() + ')';
            }
        }

        /**
         * Returned when permission is not granted; it carries only whether a manual section
         * exists.
         */
        public static final class NoPermission extends PermissionState {

            private final boolean manualInfoAvailable;

            public NoPermission(boolean manualInfoAvailable) {
                super(manualInfoAvailable, null);
                this.manualInfoAvailable = manualInfoAvailable;
            }

            @Override
            public boolean getManualInfoAvailable() {
                return this.manualInfoAvailable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NoPermission)) {
                    return false;
                }
                NoPermission that = (NoPermission) other;
                return this.getManualInfoAvailable() == that.getManualInfoAvailable();
            }

            @Override
            public int hashCode() {
                int hash;
                // The hash is 1 when manual info is available and 0 otherwise.
                hash = this.getManualInfoAvailable() ? 1 : 0;
                if (hash != 0) {
                    hash = 1;
                }
                return hash;
            }

            @Override
            public String toString() {
                return "NoPermission(manualInfoAvailable=" + this.getManualInfoAvailable() + ')';
            }
        }

    }

}

/*
 * Captures the device's Build properties in a holder with final fields: manufacturer, model, OS
 * release, SDK level, display, fingerprint, tags, brand and supported ABIs. Companion.create reads
 * the values from android.os.Build. The public constructor lets callers supply any values,
 * including null.
 */
package de.rendavia.mticket.response;

import android.os.Build;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceInfo2 {
    private final String brand;
    private final String display;
    private final String fingerprint;
    private final String manufacturer;
    private final String model;
    private final String release;
    private final Integer sdkVersion;
    private final String[] supportedAbis;
    private final String tags;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor taking an unused marker; the static Companion field calls it with
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DeviceInfo2 create() {
            int sdkInt = Build.VERSION.SDK_INT;
            // SUPPORTED_ABIS is used from API 21 on. Older devices fall back to a two-element
            // array of the primary and secondary ABI fields.
            String[] supportedAbis = sdkInt >= 21 ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            // Arguments follow the constructor's order, which differs from the field declaration
            // order: manufacturer, model, release, SDK level, display, fingerprint, tags, brand,
            // ABIs.
            return new DeviceInfo2(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Integer.valueOf(sdkInt), Build.DISPLAY, Build.FINGERPRINT, Build.TAGS, Build.BRAND, supportedAbis);
        }
    }

    public DeviceInfo2(String manufacturer, String model, String release, Integer sdkVersion, String display, String fingerprint, String tags, String brand, String[] supportedAbis) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.release = release;
        this.sdkVersion = sdkVersion;
        this.display = display;
        this.fingerprint = fingerprint;
        this.tags = tags;
        this.brand = brand;
        this.supportedAbis = supportedAbis;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getDisplay() {
        return this.display;
    }

    public final String getFingerprint() {
        return this.fingerprint;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getRelease() {
        return this.release;
    }

    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes what every later caller
     * sees.
     */
    public final String[] getSupportedAbis() {
        return this.supportedAbis;
    }

    public final String getTags() {
        return this.tags;
    }
}

/*
 * Keeps app settings in the private preferences file app_settings.xml, each behind a property
 * delegate. They are the selected region as JSON, the locale code, three onboarding flags that
 * default to false, and the backend wrapper URL with a default given at construction. The region
 * delegate is wrapped by PreferenceDelegates.observable with RegionChangedHandler as its callback,
 * which passes a non-null region to the RegionListeners in listeners. AppModule reads the wrapper
 * URL both for AppInfo and for the Retrofit base URL.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.Region;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class AppSettings {
    /**
     * Each accessor's index must match this order: 0 locale code, 1 onboarding, 2 login, 3
     * activation, 4 wrapper URL. The region has no entry and uses a fresh SelectedRegionReference
     * instead.
     */
    static final KProperty[] delegatedProperties;
    private final ReadWriteProperty onboardingActivationCompleted;
    private final ReadWriteProperty onboardingCompleted;
    private final ReadWriteProperty onboardingLoginCompleted;
    private final SharedPreferences preferences;
    private final ReadWriteProperty selectedRegion;
    private final ReadWriteProperty selectedLocaleCode;
    /**
     * Duplicates are allowed: a listener added twice is notified twice, and each removeListener
     * call removes only its first occurrence.
     */
    private final List<RegionListener> listeners = new ArrayList<>();
    private final ReadWriteProperty wrapperUrl;
    static {
        delegatedProperties = new KProperty[]{
                ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(AppSettings.class, "selectedLocaleCode", "getSelectedLocaleCode()Ljava/lang/String;", 0)),
                ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(AppSettings.class, "onboardingCompleted", "getOnboardingCompleted()Z", 0)),
                ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(AppSettings.class, "onboardingLoginCompleted", "getOnboardingLoginCompleted()Z", 0)),
                ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(AppSettings.class, "onboardingActivationCompleted", "getOnboardingActivationCompleted()Z", 0)),
                ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(AppSettings.class, "wrapperUrl", "getWrapperUrl()Ljava/lang/String;", 0))};
    }

    public AppSettings(Context context, Moshi moshi, String defaultWrapperUrl) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        Intrinsics.f(defaultWrapperUrl, "defaultWrapperUrl");
        // The file name and each key below are what is stored on the device; renaming one leaves
        // the old value behind under the old key.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_settings.xml", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        SelectedRegionReference selectedRegionReference = new SelectedRegionReference(this);
        Intrinsics.e(sharedPreferences, "preferences");
        // One Moshi serves for both reading and writing; with the null default, a missing or
        // unreadable stored region reads as null.
        this.selectedRegion = PreferenceDelegates.observable(this, selectedRegionReference, new RegionPreferenceDelegate(sharedPreferences, "selected_region", null, moshi, moshi), new RegionChangedHandler());
        SharedPreferences sharedPreferences2 = this.preferences;
        Intrinsics.e(sharedPreferences2, "preferences");
        this.selectedLocaleCode = SharedPreferencesDelegatesKt.stringPreference(sharedPreferences2, "selected_language");
        SharedPreferences sharedPreferences3 = this.preferences;
        Intrinsics.e(sharedPreferences3, "preferences");
        this.onboardingCompleted = SharedPreferencesDelegatesKt.booleanPreference$default(sharedPreferences3, "onboarding_completed", false, 2, null);
        SharedPreferences sharedPreferences4 = this.preferences;
        Intrinsics.e(sharedPreferences4, "preferences");
        // The login-completed flag is stored under the key onboarding_login_skipped.
        this.onboardingLoginCompleted = SharedPreferencesDelegatesKt.booleanPreference$default(sharedPreferences4, "onboarding_login_skipped", false, 2, null);
        SharedPreferences sharedPreferences5 = this.preferences;
        Intrinsics.e(sharedPreferences5, "preferences");
        this.onboardingActivationCompleted = SharedPreferencesDelegatesKt.booleanPreference$default(sharedPreferences5, "onboarding_requirements_completed", false, 2, null);
        SharedPreferences sharedPreferences6 = this.preferences;
        Intrinsics.e(sharedPreferences6, "preferences");
        // defaultWrapperUrl is handed to the delegate as the default for the wrapper_url key.
        this.wrapperUrl = SharedPreferencesDelegatesKt.stringPreferenceWithDefault(sharedPreferences6, "wrapper_url", defaultWrapperUrl);
    }

    // notifies every registered listener when a region is selected
    final class RegionChangedHandler extends Lambda implements Function1 {
        RegionChangedHandler() {
            super(1);
        }

        /**
         * A null region notifies no one. Listeners run in registration order on the caller's
         * thread, and adding or removing a listener from inside this loop makes the ArrayList
         * iterator throw ConcurrentModificationException.
         */
        public final void notifyListeners(Region region) {
            if (region != null) {
                Iterator iterator = AppSettings.getListeners(AppSettings.this).iterator();
                while (iterator.hasNext()) {
                    ((RegionListener) iterator.next()).onRegionChanged(region);
                }
            }
        }

        @Override
        public Object invoke(Object obj) {
            notifyListeners((Region) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns the live list rather than a copy, so the handler always iterates over the current
     * registrations.
     */
    public static final List getListeners(AppSettings appSettings) {
        return appSettings.listeners;
    }

    public final boolean addListener(RegionListener regionListener) {
        Intrinsics.f(regionListener, "listener");
        return this.listeners.add(regionListener);
    }

    public final boolean isOnboardingActivationCompleted() {
        return ((Boolean) this.onboardingActivationCompleted.getValue(this, delegatedProperties[3])).booleanValue();
    }

    public final boolean isOnboardingCompleted() {
        return ((Boolean) this.onboardingCompleted.getValue(this, delegatedProperties[1])).booleanValue();
    }

    public final boolean isOnboardingLoginCompleted() {
        return ((Boolean) this.onboardingLoginCompleted.getValue(this, delegatedProperties[2])).booleanValue();
    }

    public final String getSelectedLocaleCode2() {
        return (String) this.selectedLocaleCode.getValue(this, delegatedProperties[0]);
    }

    /**
     * A new property reference is built per call and handed to the delegate in place of a
     * delegatedProperties entry.
     */
    public final Region getSelectedRegion() {
        return (Region) this.selectedRegion.getValue(this, new SelectedRegionReference(this));
    }

    public final String getWrapperUrl2() {
        return (String) this.wrapperUrl.getValue(this, delegatedProperties[4]);
    }

    public final boolean removeListener(RegionListener regionListener) {
        Intrinsics.f(regionListener, "listener");
        return this.listeners.remove(regionListener);
    }

    public final void setOnboardingActivationCompleted(boolean z) {
        this.onboardingActivationCompleted.setValue(this, delegatedProperties[3], z);
    }

    public final void setOnboardingCompleted(boolean z) {
        this.onboardingCompleted.setValue(this, delegatedProperties[1], z);
    }

    public final void setOnboardingLoginCompleted(boolean z) {
        this.onboardingLoginCompleted.setValue(this, delegatedProperties[2], z);
    }

    public final void setSelectedLocaleCode(String s) {
        this.selectedLocaleCode.setValue(this, delegatedProperties[0], s);
    }

    /**
     * Passing null removes the stored region; if the callback runs with null, RegionChangedHandler
     * notifies no listener.
     */
    public final void setSelectedRegion(Region region) {
        this.selectedRegion.setValue(this, new SelectedRegionReference(this), region);
    }

    /**
     * A Retrofit already built by AppModule.provideRetrofit keeps the URL it read earlier.
     */
    public final void setWrapperUrl(String s) {
        Intrinsics.f(s, "<set-?>");
        this.wrapperUrl.setValue(this, delegatedProperties[4], s);
    }
}

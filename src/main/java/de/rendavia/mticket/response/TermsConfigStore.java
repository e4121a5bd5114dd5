/*
 * Persists the app's Config as JSON, together with consent flags and term versions derived from
 * it, in one private SharedPreferences file. A config write goes through an observable delegate
 * whose handler re-derives the analytics, marketing and advertising flags and versions from the
 * config's terms, stamps the current app version code, and then notifies registered listeners.
 * Readers use the typed getters, each backed by a preference delegate addressed through the
 * delegatedProperties table. isConfigUpToDate tells whether a config exists that was processed by
 * the running app version, while the accessibility declaration link is stored separately and never
 * touched by the config handler.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Config;
import com.vallato.core.model.Term;
import com.vallato.core.model.TermType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class TermsConfigStore {
    /**
     * Property metadata passed to each delegate call, at fixed indices: 0 analytics enabled, 1
     * analytics version, 2 marketing enabled, 3 marketing version, 4 advertising enabled, 5 config
     * version, 6 accessibility declaration link. Reordering entries requires updating every index
     * used by the getters and setters below. The config has no slot here and uses a fresh
     * ConfigProperty per access.
     */
    static final KProperty[] delegatedProperties = {ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(TermsConfigStore.class, "analyticsTrackingEnabled", "getAnalyticsTrackingEnabled()Z", 0)), ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(TermsConfigStore.class, "analyticsTrackingVersion", "getAnalyticsTrackingVersion()Ljava/lang/String;", 0)), ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(TermsConfigStore.class, "marketingEnabled", "getMarketingEnabled()Z", 0)), ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(TermsConfigStore.class, "marketingVersion", "getMarketingVersion()Ljava/lang/String;", 0)), ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(TermsConfigStore.class, "advertisingEnabled", "getAdvertisingEnabled()Z", 0)), ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(TermsConfigStore.class, "configVersion", "getConfigVersion()I", 0)), ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(TermsConfigStore.class, "accessibilityDeclarationLink", "getAccessibilityDeclarationLink()Ljava/lang/String;", 0))};
    private final AppInfo appInfo;
    private final ReadWriteProperty accessibilityDeclarationLinkDelegate;
    private final ReadWriteProperty advertisingEnabledDelegate;
    private final ReadWriteProperty analyticsTrackingEnabledDelegate;
    private final ReadWriteProperty analyticsTrackingVersionDelegate;
    private final ReadWriteProperty configVersionDelegate;
    private final ReadWriteProperty configStore;
    private final ReadWriteProperty marketingEnabledDelegate;
    private final ReadWriteProperty marketingVersionDelegate;
    /**
     * Callbacks run after every config-driven refresh. In a plain ArrayList, adding the same
     * listener twice makes it run twice. Listeners must not add or remove listeners inside
     * onComplete, because the fail-fast iterator would throw ConcurrentModificationException.
     */
    private final List<Completable> listeners;
    private final SharedPreferences preferences;

    public TermsConfigStore(Context context, Moshi moshi, AppInfo appInfo) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        Intrinsics.f(appInfo, "appInfo");

        this.appInfo = appInfo;
        // Every value below lives in this one private preferences file; its name is separate from
        // the app_config key that holds the JSON.
        this.preferences = context.getSharedPreferences("app_config.xml", Context.MODE_PRIVATE);

        // Re-derives the stored term settings whenever the config changes, then notifies listeners.
        final class ConfigUpdateHandler extends Lambda implements Function1 {
            /**
             * Order matters: the three term refreshes and the version stamp are all written before
             * listeners run, so onComplete handlers read the new values. Each refresh re-reads the
             * config through getConfig rather than using the argument.
             */
            public final void handleConfig(Config config) {
                TermsConfigStore.refreshAnalyticsTerms(TermsConfigStore.this);
                TermsConfigStore.refreshPromotionTerms(TermsConfigStore.this);
                TermsConfigStore.refreshAdvertisingTerms(TermsConfigStore.this);
                TermsConfigStore.refreshConfigVersion(TermsConfigStore.this);
                Iterator iterator = TermsConfigStore.getListeners(TermsConfigStore.this).iterator();
                while (iterator.hasNext()) {
                    ((Completable) iterator.next()).onComplete();
                }
            }

            @Override
            public Object invoke(Object arg) {
                handleConfig((Config) arg);
                return Unit.INSTANCE;
            }

            ConfigUpdateHandler() {
                super(1);
            }
        }
        // The PreferenceDelegate default is null, so reading before any config is stored, or after
        // the stored JSON fails to parse, yields null. The same Moshi instance serves both reading
        // and writing.
        this.configStore = PreferenceDelegates.observable(this, new ConfigProperty(this), new PreferenceDelegate(this.preferences, "app_config", null, moshi, moshi), new ConfigUpdateHandler());
        // The three consent flags default to true, so with no stored value analytics, marketing
        // and advertising all read as enabled.
        this.analyticsTrackingEnabledDelegate = SharedPreferencesDelegatesKt.booleanPreference(this.preferences, "analytics_enabled", true);
        this.analyticsTrackingVersionDelegate = SharedPreferencesDelegatesKt.stringPreference(this.preferences, "analytics_version");
        this.marketingEnabledDelegate = SharedPreferencesDelegatesKt.booleanPreference(this.preferences, "marketing_enabled", true);
        this.marketingVersionDelegate = SharedPreferencesDelegatesKt.stringPreference(this.preferences, "marketing_version");
        this.advertisingEnabledDelegate = SharedPreferencesDelegatesKt.booleanPreference(this.preferences, "advertising_enabled", true);
        // Defaults to the running app's version code, so when no version has been stored,
        // isConfigUpToDate depends only on whether a config exists.
        this.configVersionDelegate = SharedPreferencesDelegatesKt.intPreference(this.preferences, "config_version", appInfo.getAppVersionCode());
        this.accessibilityDeclarationLinkDelegate = SharedPreferencesDelegatesKt.stringPreference(this.preferences, "accessibility_declaration_link");
        this.listeners = new ArrayList();
    }

    /**
     * Derives the analytics flag and version from the first ANALYSIS term, falling back to the
     * first ANALYTICS_OPT_OUT term. With terms [ANALYTICS_OPT_OUT accepted=true version "3"] the
     * flag becomes false and the version empty; with accepted=false the flag becomes true and the
     * version "3". A null config leaves the stored values unchanged.
     */
    private final void updateAnalyticsTerms() {
        Term term1;
        Config config = getConfig();
        if (config == null) {
            return;
        }
        Iterator<Term> iterator = config.getTerms().iterator();
        String version;
        while (true) {
            version = null;
            if (!iterator.hasNext()) {
                term1 = null;
                break;
            }
            term1 = iterator.next();
            if (term1.getType() == TermType.ANALYSIS) {
                break;
            }
        }
        Term term2 = term1;
        Boolean accepted = term2 == null ? null : term2.getAccepted();
        if (accepted == null) {
            // no analysis term: fall back to the opt-out term, enabled when neither exists
            Iterator<Term> iterator1 = config.getTerms().iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    term2 = null;
                    break;
                }
                term2 = iterator1.next();
                if (term2.getType() == TermType.ANALYTICS_OPT_OUT) {
                    break;
                }
            }
            Term term3 = term2;
            // Accepting the opt-out term disables analytics, so the flag is the inverse of that
            // term's accepted value.
            accepted = term3 == null ? true : Boolean.valueOf(isDeclined(term3));
        }
        setAnalyticsTrackingEnabled(accepted.booleanValue());
        // Reads back the flag just stored rather than using the local value; the version is looked
        // up only when analytics ended up enabled.
        if (getAnalyticsTrackingEnabled()) {
            Term term4;
            Iterator<Term> iterator2 = config.getTerms().iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    term4 = null;
                    break;
                }
                term4 = iterator2.next();
                if (term4.getType() == TermType.ANALYSIS) {
                    break;
                }
            }
            Term term = term4;
            String version2 = term == null ? null : term.getVersion();
            // An ANALYSIS term without a version also falls through to the opt-out term's version;
            // when neither yields one, the stored version is null.
            if (version2 == null) {
                Iterator<Term> iterator1 = config.getTerms().iterator();
                while (true) {
                    if (!iterator1.hasNext()) {
                        term = null;
                        break;
                    }
                    term = iterator1.next();
                    if (term.getType() == TermType.ANALYTICS_OPT_OUT) {
                        break;
                    }
                }
                Term term6 = term;
                if (term6 != null) {
                    version = term6.getVersion();
                }
            } else {
                version = version2;
            }
        } else {
            // Disabled analytics stores an empty version, which is distinct from the null stored
            // when analytics is enabled but no version is found.
            version = "";
        }
        setAnalyticsTrackingVersion(version);
    }

    /**
     * Stamps the running app version code. Unlike the term refreshes, this runs even when
     * getConfig returns null.
     */
    private final void updateConfigVersion() {
        setConfigVersion(this.appInfo.getAppVersionCode());
    }

    /**
     * Marketing follows the first PROMOTION term's accepted value, or true when there is none.
     * Example: no PROMOTION term gives enabled true and a null version; an accepted term with
     * version "2" gives true and "2"; a declined one gives false and "".
     */
    private final void updatePromotionTerms() {
        Term term1;
        Config config = getConfig();
        if (config == null) {
            return;
        }
        Iterator<Term> iterator = config.getTerms().iterator();
        String it;
        while (true) {
            it = null;
            if (!iterator.hasNext()) {
                term1 = null;
                break;
            }
            term1 = iterator.next();
            if (term1.getType() == TermType.PROMOTION) {
                break;
            }
        }
        Term term2 = term1;
        Boolean valueOf = term2 == null ? true : Boolean.valueOf(term2.getAccepted());
        setMarketingEnabled(valueOf.booleanValue());
        if (getMarketingEnabled()) {
            Term term;
            Iterator<Term> iterator1 = config.getTerms().iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    term = null;
                    break;
                }
                term = iterator1.next();
                if (term.getType() == TermType.PROMOTION) {
                    break;
                }
            }
            Term term3 = term;
            if (term3 != null) {
                it = term3.getVersion();
            }
        } else {
            it = "";
        }
        setMarketingVersion(it);
    }

    /**
     * These static accessors let ConfigUpdateHandler reach the listener list and the private
     * refresh methods.
     */
    public static final List getListeners(TermsConfigStore $this) {
        return $this.listeners;
    }

    public static final void refreshAdvertisingTerms(TermsConfigStore $this) {
        $this.updateAdvertisingTerms();
    }

    public static final void refreshAnalyticsTerms(TermsConfigStore $this) {
        $this.updateAnalyticsTerms();
    }

    public static final void refreshConfigVersion(TermsConfigStore $this) {
        $this.updateConfigVersion();
    }

    public static final void refreshPromotionTerms(TermsConfigStore $this) {
        $this.updatePromotionTerms();
    }

    /**
     * Reads index 5 of delegatedProperties, the same slot setConfigVersion writes.
     */
    private final int getStoredConfigVersion() {
        ReadWriteProperty delegate = this.configVersionDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        return ((Number) delegate.getValue(this, delegatedProperties[5])).intValue();
    }

    /**
     * True when the term was not accepted; the opt-out fallback is the only user.
     */
    private final boolean isDeclined(Term $this$isDeclined) {
        return !$this$isDeclined.getAccepted();
    }

    private final void setAdvertisingEnabled(boolean value) {
        ReadWriteProperty delegate = this.advertisingEnabledDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        delegate.setValue(this, delegatedProperties[4], value);
    }

    private final void setAnalyticsTrackingEnabled(boolean value) {
        ReadWriteProperty delegate = this.analyticsTrackingEnabledDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        delegate.setValue(this, delegatedProperties[0], value);
    }

    private final void setAnalyticsTrackingVersion(String value) {
        ReadWriteProperty delegate = this.analyticsTrackingVersionDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        delegate.setValue(this, delegatedProperties[1], value);
    }

    private final void setConfigVersion(int value) {
        ReadWriteProperty delegate = this.configVersionDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        delegate.setValue(this, delegatedProperties[5], value);
    }

    private final void setMarketingEnabled(boolean value) {
        ReadWriteProperty delegate = this.marketingEnabledDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        delegate.setValue(this, delegatedProperties[2], value);
    }

    private final void setMarketingVersion(String value) {
        ReadWriteProperty delegate = this.marketingVersionDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        delegate.setValue(this, delegatedProperties[3], value);
    }

    /**
     * Applies the same first-match rule to ADVERTISING terms and defaults to enabled, but stores
     * no advertising version.
     */
    private final void updateAdvertisingTerms() {
        Term term1;
        Config config = getConfig();
        if (config == null) {
            return;
        }
        Iterator<Term> iterator = config.getTerms().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                term1 = null;
                break;
            }
            term1 = iterator.next();
            if (term1.getType() == TermType.ADVERTISING) {
                break;
            }
        }
        Term term2 = term1;
        Boolean valueOf = term2 == null ? true : Boolean.valueOf(term2.getAccepted());
        setAdvertisingEnabled(valueOf.booleanValue());
    }

    /**
     * Returns the ArrayList add result, which is always true; duplicates are not rejected.
     */
    public final boolean addListener(Completable listener) {
        Intrinsics.f(listener, "listener");
        return this.listeners.add(listener);
    }

    public final String getAccessibilityDeclarationLink() {
        ReadWriteProperty delegate = this.accessibilityDeclarationLinkDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        return (String) delegate.getValue(this, delegatedProperties[6]);
    }

    public final boolean getAdvertisingEnabled() {
        ReadWriteProperty delegate = this.advertisingEnabledDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        return ((Boolean) delegate.getValue(this, delegatedProperties[4])).booleanValue();
    }

    public final boolean getAnalyticsTrackingEnabled() {
        ReadWriteProperty delegate = this.analyticsTrackingEnabledDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        return ((Boolean) delegate.getValue(this, delegatedProperties[0])).booleanValue();
    }

    public final String getAnalyticsTrackingVersion() {
        ReadWriteProperty delegate = this.analyticsTrackingVersionDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        return (String) delegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Goes through the observable wrapper with a new ConfigProperty each time, since the config
     * has no slot in delegatedProperties.
     */
    public final Config getConfig() {
        return (Config) this.configStore.getValue(this, new ConfigProperty(this));
    }

    public final boolean getMarketingEnabled() {
        ReadWriteProperty delegate = this.marketingEnabledDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        return ((Boolean) delegate.getValue(this, delegatedProperties[2])).booleanValue();
    }

    public final String getMarketingVersion() {
        ReadWriteProperty delegate = this.marketingVersionDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        return (String) delegate.getValue(this, delegatedProperties[3]);
    }

    /**
     * True only when a config is stored and the stored version equals the running app version
     * code. Example: a config saved under version code 40 reads as stale after an update to 41,
     * until a config change runs the handler and restamps the version.
     */
    public final boolean isConfigUpToDate() {
        return getConfig() != null && getStoredConfigVersion() == this.appInfo.getAppVersionCode();
    }

    /**
     * Removes only the first occurrence and returns whether one was found.
     */
    public final boolean removeListener(Completable listener) {
        Intrinsics.f(listener, "listener");
        return this.listeners.remove(listener);
    }

    /**
     * Stored independently of the config, so the config handler never overwrites it.
     */
    public final void setAccessibilityDeclarationLink(String link) {
        ReadWriteProperty delegate = this.accessibilityDeclarationLinkDelegate;
        KProperty[] delegatedProperties = TermsConfigStore.delegatedProperties;
        delegate.setValue(this, delegatedProperties[6], link);
    }

    /**
     * Writes made here through the observable delegate are what trigger the config handler's
     * refresh and listener notification.
     */
    public final void setConfig(Config config) {
        this.configStore.setValue(this, new ConfigProperty(this), config);
    }
}

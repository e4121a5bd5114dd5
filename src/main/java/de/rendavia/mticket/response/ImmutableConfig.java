/*
 * Holds a setup for error and session reporting in final fields that the constructor fills once,
 * and answers filter questions from them. Breadcrumb types, throwables, class names and automatic
 * session tracking are each tested against the stored sets and flags. Every shouldIgnore method
 * checks the release stage first, so a disabled stage decides the answer before any class-specific
 * test runs. Two factory methods combine the stored endpoints with either an event payload or the
 * apiKey to build delivery parameters. equals, hashCode and toString all cover the same full set
 * of fields, so all three must change together when a field is added.
 */
package de.rendavia.mticket.response;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.annotation.VisibleForTesting;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.n;
import com.bugsnag.android.EventPayload;
import com.bugsnag.android.ThreadSendPolicy;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.bugsnag.android.ErrorTypes;

/**
 * There are no setters, and every field is final and set only by the constructor. Collections are
 * kept as they were passed, so a caller that still holds one and edits it changes what this object
 * reports.
 */
public final class ImmutableConfig {

    private final String apiKey;
    private final boolean autoDetectErrors;
    private final boolean autoTrackSessions;

    private final ErrorTypes enabledErrorTypes;

    /**
     * A null set disables no breadcrumb type. A non-null set, even an empty one, disables every
     * type it does not contain.
     */
    private final Set<BreadcrumbType> enabledBreadcrumbTypes;

    private final String releaseStage;

    private final String buildUuid;

    private final String appVersion;

    private final Integer versionCode;

    private final String appType;

    private final ErrorReportHandler delivery;

    private final EndpointsConfig endpoints;
    private final boolean persistUser;
    private final long launchDurationMillis;

    private final Logger3 logger;
    private final int maxBreadcrumbs;
    private final int maxPersistedEvents;
    private final int maxPersistedSessions;

    private final ValueHolder3<File> persistenceDirectory;
    private final boolean sendLaunchCrashesSynchronously;

    private final PackageInfo packageInfo;

    private final ApplicationInfo appInfo;

    private final ThreadSendPolicy sendThreads;

    /**
     * Matched against Class.getName of each throwable in isDiscardedThrowable. Entries must
     * therefore be binary names such as java.lang.IllegalStateException, using a dollar sign for
     * nested classes.
     */
    private final Collection<String> discardClasses;

    /**
     * A null collection means no release stage is disabled. Otherwise releaseStage must be found
     * in it for reporting to stay on.
     */
    private final Collection<String> enabledReleaseStages;

    private final Collection<String> projectPackages;

    /**
     * The parameter order differs from the field order: errorTypes comes before autoTrackSessions,
     * and sendThreads comes before the collections. Positional callers must follow this signature,
     * not the field list.
     */
    public ImmutableConfig(String apiKey, boolean autoDetectErrors, ErrorTypes errorTypes, boolean autoTrackSessions, ThreadSendPolicy sendThreads, Collection<String> discardClasses, Collection<String> enabledReleaseStages, Collection<String> projectPackages, Set<? extends BreadcrumbType> enabledBreadcrumbTypes, String releaseStage, String buildUuid, String appVersion, Integer versionCode, String appType, ErrorReportHandler delivery, EndpointsConfig endpoints, boolean persistUser, long launchDurationMillis, Logger3 logger, int maxBreadcrumbs, int maxPersistedEvents, int maxPersistedSessions, ValueHolder3<? extends File> persistenceDirectory, boolean sendLaunchCrashesSynchronously, PackageInfo packageInfo, ApplicationInfo applicationInfo) {
        // Only these nine arguments are passed to Intrinsics.g with their names.
        // enabledReleaseStages, enabledBreadcrumbTypes, the string and Integer version fields, and
        // the two package objects are not passed; null has a defined meaning for the two
        // collections.
        Intrinsics.g(apiKey, "apiKey");
        Intrinsics.g(errorTypes, "enabledErrorTypes");
        Intrinsics.g(sendThreads, "sendThreads");
        Intrinsics.g(discardClasses, "discardClasses");
        Intrinsics.g(projectPackages, "projectPackages");
        Intrinsics.g(delivery, "delivery");
        Intrinsics.g(endpoints, "endpoints");
        Intrinsics.g(logger, "logger");
        Intrinsics.g(persistenceDirectory, "persistenceDirectory");
        this.apiKey = apiKey;
        this.autoDetectErrors = autoDetectErrors;
        this.enabledErrorTypes = errorTypes;
        this.autoTrackSessions = autoTrackSessions;
        this.sendThreads = sendThreads;
        this.discardClasses = discardClasses;
        this.enabledReleaseStages = enabledReleaseStages;
        this.projectPackages = projectPackages;
        // The wildcard set is narrowed by an unchecked cast and stored without being copied.
        // persistenceDirectory below is handled the same way.
        this.enabledBreadcrumbTypes = (Set<BreadcrumbType>) enabledBreadcrumbTypes;
        this.releaseStage = releaseStage;
        this.buildUuid = buildUuid;
        this.appVersion = appVersion;
        this.versionCode = versionCode;
        this.appType = appType;
        this.delivery = delivery;
        this.endpoints = endpoints;
        this.persistUser = persistUser;
        this.launchDurationMillis = launchDurationMillis;
        this.logger = logger;
        this.maxBreadcrumbs = maxBreadcrumbs;
        this.maxPersistedEvents = maxPersistedEvents;
        this.maxPersistedSessions = maxPersistedSessions;
        this.persistenceDirectory = (ValueHolder3<File>) persistenceDirectory;
        this.sendLaunchCrashesSynchronously = sendLaunchCrashesSynchronously;
        this.packageInfo = packageInfo;
        this.appInfo = applicationInfo;
    }

    /**
     * A null enabled set gives false for every type. Otherwise the result is true only when the
     * type is absent from the set. For example, with a set holding only type A, asking about type
     * B gives true and asking about A gives false.
     */
    public final boolean isBreadcrumbTypeDisabled(BreadcrumbType type) {
        Intrinsics.g(type, "type");
        Set<BreadcrumbType> set = this.enabledBreadcrumbTypes;
        return set != null && !set.contains(type);
    }

    @VisibleForTesting
    public final boolean isDiscardedClass(String className) {
        // Hands the membership test of className against discardClasses to
        // CollectionsKt.containsElement. className itself is not checked here.
        return CollectionsKt.containsElement(this.discardClasses, className);
    }

    @VisibleForTesting
    public final boolean isDiscardedThrowable(Throwable exc) {
        Intrinsics.g(exc, "exc");
        // Each throwable in the list that ThrowablesKt.unrollCauses builds from exc is tested in
        // order. The first one whose class name is discarded ends the search with true, and an
        // empty list gives false.
        List<Throwable> unrollCauses = ThrowablesKt.unrollCauses(exc);
        if ((unrollCauses instanceof Collection) && unrollCauses.isEmpty()) {
            return false;
        }
        Iterator<Throwable> it = unrollCauses.iterator();
        while (it.hasNext()) {
            // Uses the name of the runtime class, so a subclass is discarded only when its own
            // name is listed, not its parent's.
            if (isDiscardedClass(it.next().getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null list of enabled stages means nothing is disabled. Otherwise the stage is disabled
     * when CollectionsKt.containsElement reports releaseStage absent. For example, enabled stages
     * production and beta with releaseStage development give true.
     */
    public final boolean isReleaseStageDisabled() {
        Collection<String> collection = this.enabledReleaseStages;
        return collection != null && !CollectionsKt.containsElement(collection, this.releaseStage);
    }

    public final boolean shouldIgnoreClass(String className) {
        // The release-stage test runs first and short-circuits, so when the stage is disabled
        // isDiscardedClass is never called.
        return isReleaseStageDisabled() || isDiscardedClass(className);
    }

    public final boolean shouldIgnoreThrowable(Throwable exc) {
        Intrinsics.g(exc, "exc");
        // Follows the same order as shouldIgnoreClass: a disabled release stage returns true
        // before the cause list of exc is built.
        return isReleaseStageDisabled() || isDiscardedThrowable(exc);
    }

    /**
     * True when the stage is disabled, or when isLaunchCrashed is true while autoTrackSessions is
     * off. With autoTrackSessions false and an enabled stage, a launch crash gives true and a
     * normal start gives false. With autoTrackSessions true, only the stage matters.
     */
    public final boolean shouldIgnoreAutoTrackSessions(boolean isLaunchCrashed) {
        return isReleaseStageDisabled() || (isLaunchCrashed && !this.autoTrackSessions);
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final ApplicationInfo getAppInfo() {
        return this.appInfo;
    }

    public final String getAppType() {
        return this.appType;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final boolean isAutoTrackSessions() {
        return this.autoTrackSessions;
    }

    public final String getBuildUuid() {
        return this.buildUuid;
    }

    public final ErrorReportHandler getDelivery() {
        return this.delivery;
    }

    public final Collection<String> getDiscardClasses() {
        return this.discardClasses;
    }

    public final ErrorTypes getEnabledErrorTypes() {
        return this.enabledErrorTypes;
    }

    public final Collection<String> getEnabledReleaseStages() {
        return this.enabledReleaseStages;
    }

    public final EndpointsConfig getEndpoints() {
        return this.endpoints;
    }

    /**
     * Pairs the event endpoint from endpoints with a value that n.b derives from the payload, and
     * returns a new EndpointConfig on each call.
     */
    public final EndpointConfig createDeliveryParams(EventPayload payload) {
        Intrinsics.g(payload, "payload");
        return new EndpointConfig(this.endpoints.getEventEndpoint(), n.b(payload));
    }

    public final long getLaunchDurationMillis() {
        return this.launchDurationMillis;
    }

    public final Logger3 getLogger() {
        return this.logger;
    }

    public final int getMaxBreadcrumbs() {
        return this.maxBreadcrumbs;
    }

    public final int getMaxPersistedEvents() {
        return this.maxPersistedEvents;
    }

    public final int getMaxPersistedSessions() {
        return this.maxPersistedSessions;
    }

    public final PackageInfo getPackageInfo() {
        return this.packageInfo;
    }

    public final boolean isPersistUser() {
        return this.persistUser;
    }

    public final ValueHolder3<File> getPersistenceDirectory() {
        return this.persistenceDirectory;
    }

    public final Collection<String> getProjectPackages() {
        return this.projectPackages;
    }

    public final String getReleaseStage() {
        return this.releaseStage;
    }

    public final boolean isSendLaunchCrashesSynchronously() {
        return this.sendLaunchCrashesSynchronously;
    }

    public final ThreadSendPolicy getSendThreads() {
        return this.sendThreads;
    }

    /**
     * Works like createDeliveryParams but for sessions. The session endpoint is paired with a
     * value that n.d derives from apiKey, so no payload is needed.
     */
    public final EndpointConfig createSessionDeliveryParams() {
        return new EndpointConfig(this.endpoints.getSessionEndpoint(), n.d(this.apiKey));
    }

    public final Integer getVersionCode() {
        return this.versionCode;
    }

    /**
     * Compares all 26 fields in constructor order. Primitives are compared with ==, and references
     * are passed to Intrinsics.b.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImmutableConfig) {
            ImmutableConfig immutableConfig = (ImmutableConfig) other;
            return Intrinsics.b(this.apiKey, immutableConfig.apiKey) && this.autoDetectErrors == immutableConfig.autoDetectErrors && Intrinsics.b(this.enabledErrorTypes, immutableConfig.enabledErrorTypes) && this.autoTrackSessions == immutableConfig.autoTrackSessions && Intrinsics.b(this.sendThreads, immutableConfig.sendThreads) && Intrinsics.b(this.discardClasses, immutableConfig.discardClasses) && Intrinsics.b(this.enabledReleaseStages, immutableConfig.enabledReleaseStages) && Intrinsics.b(this.projectPackages, immutableConfig.projectPackages) && Intrinsics.b(this.enabledBreadcrumbTypes, immutableConfig.enabledBreadcrumbTypes) && Intrinsics.b(this.releaseStage, immutableConfig.releaseStage) && Intrinsics.b(this.buildUuid, immutableConfig.buildUuid) && Intrinsics.b(this.appVersion, immutableConfig.appVersion) && Intrinsics.b(this.versionCode, immutableConfig.versionCode) && Intrinsics.b(this.appType, immutableConfig.appType) && Intrinsics.b(this.delivery, immutableConfig.delivery) && Intrinsics.b(this.endpoints, immutableConfig.endpoints) && this.persistUser == immutableConfig.persistUser && this.launchDurationMillis == immutableConfig.launchDurationMillis && Intrinsics.b(this.logger, immutableConfig.logger) && this.maxBreadcrumbs == immutableConfig.maxBreadcrumbs && this.maxPersistedEvents == immutableConfig.maxPersistedEvents && this.maxPersistedSessions == immutableConfig.maxPersistedSessions && Intrinsics.b(this.persistenceDirectory, immutableConfig.persistenceDirectory) && this.sendLaunchCrashesSynchronously == immutableConfig.sendLaunchCrashesSynchronously && Intrinsics.b(this.packageInfo, immutableConfig.packageInfo) && Intrinsics.b(this.appInfo, immutableConfig.appInfo);
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running value by 31 before
     * adding the next field. Null references add 0, and booleans add 1 or 0. For example, a null
     * apiKey and autoDetectErrors true give (0*31 + 1)*31 = 31 before enabledErrorTypes is added.
     */
    public int hashCode() {
        String apiKey = this.apiKey;
        int result = (apiKey != null ? apiKey.hashCode() : 0) * 31;
        result = (result + (this.autoDetectErrors ? 1 : 0)) * 31;
        ErrorTypes errorTypes = this.enabledErrorTypes;
        result = (result + (errorTypes != null ? errorTypes.hashCode() : 0)) * 31;
        result = (result + (this.autoTrackSessions ? 1 : 0)) * 31;
        ThreadSendPolicy sendThreads = this.sendThreads;
        result = (result + (sendThreads != null ? sendThreads.hashCode() : 0)) * 31;
        Collection<String> discardClasses = this.discardClasses;
        result = (result + (discardClasses != null ? discardClasses.hashCode() : 0)) * 31;
        Collection<String> enabledReleaseStages = this.enabledReleaseStages;
        result = (result + (enabledReleaseStages != null ? enabledReleaseStages.hashCode() : 0)) * 31;
        Collection<String> projectPackages = this.projectPackages;
        result = (result + (projectPackages != null ? projectPackages.hashCode() : 0)) * 31;
        Set<BreadcrumbType> enabledBreadcrumbTypes = this.enabledBreadcrumbTypes;
        result = (result + (enabledBreadcrumbTypes != null ? enabledBreadcrumbTypes.hashCode() : 0)) * 31;
        String releaseStage = this.releaseStage;
        result = (result + (releaseStage != null ? releaseStage.hashCode() : 0)) * 31;
        String buildUuid = this.buildUuid;
        result = (result + (buildUuid != null ? buildUuid.hashCode() : 0)) * 31;
        String appVersion = this.appVersion;
        result = (result + (appVersion != null ? appVersion.hashCode() : 0)) * 31;
        Integer versionCode = this.versionCode;
        result = (result + (versionCode != null ? versionCode.hashCode() : 0)) * 31;
        String appType = this.appType;
        result = (result + (appType != null ? appType.hashCode() : 0)) * 31;
        ErrorReportHandler delivery = this.delivery;
        result = (result + (delivery != null ? delivery.hashCode() : 0)) * 31;
        EndpointsConfig endpoints = this.endpoints;
        result = (result + (endpoints != null ? endpoints.hashCode() : 0)) * 31;
        result = (result + (this.persistUser ? 1 : 0)) * 31;
        // The long is reduced to an int by XOR of its high and low 32 bits, the same way
        // Long.hashCode does it. A value of 5000 has zero high bits, so it adds 5000.
        long launchDurationMillis = this.launchDurationMillis;
        Logger3 logger = this.logger;
        // Keeps the same pattern in one expression: duration, logger, then the three max counts,
        // each followed by a multiplication by 31.
        result = (((((((result + ((int) (launchDurationMillis ^ (launchDurationMillis >>> 32)))) * 31) + (logger != null ? logger.hashCode() : 0)) * 31) + this.maxBreadcrumbs) * 31) + this.maxPersistedEvents) * 31;
        result = (result + this.maxPersistedSessions) * 31;
        ValueHolder3<File> persistenceDirectory = this.persistenceDirectory;
        result = (result + (persistenceDirectory != null ? persistenceDirectory.hashCode() : 0)) * 31;
        result = (result + (this.sendLaunchCrashesSynchronously ? 1 : 0)) * 31;
        PackageInfo packageInfo = this.packageInfo;
        result = (result + (packageInfo != null ? packageInfo.hashCode() : 0)) * 31;
        ApplicationInfo appInfo = this.appInfo;
        // The last field is added without a trailing multiplication by 31, unlike every earlier
        // step.
        return result + (appInfo != null ? appInfo.hashCode() : 0);
    }

    /**
     * Lists every field by name in the same order as equals, including apiKey.
     */
    public String toString() {
        return "ImmutableConfig(apiKey=" + this.apiKey + ", autoDetectErrors=" + this.autoDetectErrors + ", enabledErrorTypes=" + this.enabledErrorTypes + ", autoTrackSessions=" + this.autoTrackSessions + ", sendThreads=" + this.sendThreads + ", discardClasses=" + this.discardClasses + ", enabledReleaseStages=" + this.enabledReleaseStages + ", projectPackages=" + this.projectPackages + ", enabledBreadcrumbTypes=" + this.enabledBreadcrumbTypes + ", releaseStage=" + this.releaseStage + ", buildUuid=" + this.buildUuid + ", appVersion=" + this.appVersion + ", versionCode=" + this.versionCode + ", appType=" + this.appType + ", delivery=" + this.delivery + ", endpoints=" + this.endpoints + ", persistUser=" + this.persistUser + ", launchDurationMillis=" + this.launchDurationMillis + ", logger=" + this.logger + ", maxBreadcrumbs=" + this.maxBreadcrumbs + ", maxPersistedEvents=" + this.maxPersistedEvents + ", maxPersistedSessions=" + this.maxPersistedSessions + ", persistenceDirectory=" + this.persistenceDirectory + ", sendLaunchCrashesSynchronously=" + this.sendLaunchCrashesSynchronously + ", packageInfo=" + this.packageInfo + ", appInfo=" + this.appInfo + ")";
    }
}

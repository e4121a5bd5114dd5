/*
 * Turns update events into immutable snapshots of the in-app update state. reduce returns either
 * this same instance or a copy with some fields replaced, and the effect field carries the next
 * flow for a caller to act on. Update checks and install requests go through startUpdate, which
 * records the chosen type and version. Later version checks, status events and resets clear the
 * pending type or swap the effect. No check can start a flow until DataLoaded has supplied
 * appUpdateData, and a pending type makes later checks return this unchanged.
 */
package de.rendavia.mticket.response;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.vallato.remoteconfig.value.AppUpdateData;
import com.vallato.remoteconfig.value.AppUpdateKt;
import com.vallato.settings.update.AppUpdateUtilsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class AppUpdateState implements Reducer<AppUpdateState, UpdateEvent> {
    /**
     * Installed version code, compared against both the minimum required version and the available
     * version.
     */
    private final long appVersion;
    private final boolean appLaunched;
    private final AppUpdateData appUpdateData;
    /**
     * Type of the flow in progress: startUpdate builds a flexible flow for 0 and an immediate one
     * otherwise. Null means none, which is the only state in which handleUpdateCheck may start
     * one.
     */
    private final Integer pendingUpdateType;
    private final Long newAppVersion;
    /**
     * Instruction for the caller: Cancelled, Failed, Completed, Initial, a start flow, or null
     * once cleared.
     */
    private final UpdateFlow effect;

    public AppUpdateState(long appVersion, boolean appLaunched, AppUpdateData appUpdateData, Integer pendingUpdateType, Long newAppVersion, UpdateFlow effect) {
        this.appVersion = appVersion;
        this.appLaunched = appLaunched;
        this.appUpdateData = appUpdateData;
        this.pendingUpdateType = pendingUpdateType;
        this.newAppVersion = newAppVersion;
        this.effect = effect;
    }

    /**
     * Mask 7 keeps appVersion, appLaunched and appUpdateData and replaces the other three. The
     * type, the available version code and the start flow are therefore recorded together.
     */
    private final AppUpdateState startUpdate(AppUpdateInfo appUpdateInfo, int type) {
        long newVersion = appUpdateInfo.availableVersionCode();
        UpdateFlow flow = type == 0 ? new UpdateFlow.StartFlexible(appUpdateInfo, newVersion) : new UpdateFlow.StartImmediate(appUpdateInfo);
        return copyDefault(this, 0L, false, null, type, newVersion, flow, 7, null);
    }

    private final AppUpdateState handleUpdateCheck(UpdateEvent.UpdateCheck event) {
        Integer type = this.pendingUpdateType;
        if (type == null && this.appUpdateData != null && AppUpdateKt.getInAppUpdatesSupported(this.appUpdateData)) {
            long latestMinRequiredVersion = this.appUpdateData.getMinRequiredVersion();
            long latestVersion = event.getAppUpdateInfo().availableVersionCode();
            boolean force = latestMinRequiredVersion > this.appVersion;
            // A check counts as expired once more than a week has passed since the last one, which
            // lets a flexible prompt repeat for a version already seen.
            boolean isCheckExpired = (System.currentTimeMillis() - event.getLastCheckTime()) > CacheDurations.getWeekMillis();
            // Example: appVersion 100, available 102, last known 102 and a last check three days
            // ago give false. A last check eight days ago, or a last known version of 101, gives
            // true.
            boolean flexible = latestVersion > this.appVersion && (latestVersion != event.getLastKnownVersion() || isCheckExpired);
            // A forced update is tried first, for example with a minimum required version of 105
            // over appVersion 100. It needs type 1 to be allowed; if it is not, a flexible update
            // can still start below.
            if (force && event.getAppUpdateInfo().isUpdateTypeAllowed(1)) {
                return startUpdate(event.getAppUpdateInfo(), 1);
            }
            // Flexible prompts also need the AppLaunched event to have been reduced at least once.
            if (flexible && this.appLaunched && event.getAppUpdateInfo().isUpdateTypeAllowed(0)) {
                return startUpdate(event.getAppUpdateInfo(), 0);
            }
            return this;
        }
        return this;
    }

    public final UpdateFlow getEffect() {
        return this.effect;
    }

    /**
     * Dispatches on the event subtype, and an unmatched subtype throws, so any new UpdateEvent
     * subtype needs its own branch here. Returning this means nothing changed.
     */
    @Override
    public AppUpdateState reduce(UpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof UpdateEvent.UpdateCheck) {
            return handleUpdateCheck((UpdateEvent.UpdateCheck) event);
        }
        AppUpdateInfo info;
        if (event instanceof UpdateEvent.InstallRequested) {
            UpdateEvent.InstallRequested rt = (UpdateEvent.InstallRequested) event;
            // An explicit install request skips the pending-type and config checks and needs only
            // type 0 to be allowed.
            if (rt.getAppUpdateInfo().isUpdateTypeAllowed(0)) {
                return startUpdate(rt.getAppUpdateInfo(), 0);
            }
            return this;
        } else if (event instanceof UpdateEvent.DataLoaded) {
            // Mask 27 replaces only appUpdateData and effect. New config therefore arrives with a
            // Cancelled effect, while any pending type and version stay.
            return copyDefault(this, 0L, false, ((UpdateEvent.DataLoaded) event).getAppUpdateData(), null, null, UpdateFlow.Cancelled.INSTANCE, 27, null);
        } else {
            if (event instanceof UpdateEvent.StatusUpdate) {
                info = ((UpdateEvent.StatusUpdate) event).getAppUpdateInfo();
                // Status 11 sets Failed and, through mask 23, nulls the pending type. A downloaded
                // update starts the type 1 flow, and anything else leaves the state as it is.
                return info.installStatus() == 11 ? copyDefault(this, 0L, false, null, null, null, UpdateFlow.Failed.INSTANCE, 23, null) : AppUpdateUtilsKt.isUpdateDownloaded(info) ? startUpdate(info, 1) : this;
            } else if (event instanceof UpdateEvent.VersionCheck) {
                UpdateEvent.VersionCheck check = (UpdateEvent.VersionCheck) event;
                if (check.getAppUpdateInfo().availableVersionCode() == this.appVersion) {
                    // Mask 55 replaces only pendingUpdateType, here with null, so every other
                    // field, including the current effect, stays.
                    return copyDefault(this, 0L, false, null, null, null, null, 55, null);
                }
                Integer type = this.pendingUpdateType;
                // With a type 1 flow pending and result code 0, mask 31 replaces just the effect
                // with Completed, and the pending type stays set.
                if (type != null && type.intValue() == 1 && check.getResultCode() == 0) {
                    return copyDefault(this, 0L, false, null, null, null, UpdateFlow.Completed.INSTANCE, 31, null);
                }
                // The same result code for a type 0 flow only clears the pending type.
                if (this.pendingUpdateType != null && this.pendingUpdateType.intValue() == 0 && check.getResultCode() == 0) {
                    return copyDefault(this, 0L, false, null, null, null, null, 55, null);
                }
                return this;
            } else if (event instanceof UpdateEvent.StatusChanged) {
                UpdateEvent.StatusChanged rt2 = (UpdateEvent.StatusChanged) event;
                // Status 11 fails the flow and clears the pending type, and status 6 only clears
                // the pending type. Other statuses change nothing.
                if (rt2.getInstallState().installStatus() == 11) {
                    return copyDefault(this, 0L, false, null, null, null, UpdateFlow.Failed.INSTANCE, 23, null);
                }
                if (rt2.getInstallState().installStatus() == 6) {
                    return copyDefault(this, 0L, false, null, null, null, null, 55, null);
                }
                return this;
            } else if (event instanceof UpdateEvent.AppLaunched) {
                // Mask 29 sets appLaunched to true and the effect to Cancelled. Every other copy
                // keeps appLaunched, so it stays true from then on.
                return copyDefault(this, 0L, true, null, null, null, UpdateFlow.Cancelled.INSTANCE, 29, null);
            } else {
                if (event instanceof UpdateEvent.Reset) {
                    return copyDefault(this, 0L, false, null, null, null, null, 55, null);
                }
                if (event instanceof UpdateEvent.Initialize) {
                    // Initialize replaces only the effect, setting it to Initial.
                    return copyDefault(this, 0L, false, null, null, null, UpdateFlow.Initial.INSTANCE, 31, null);
                }
                if (event instanceof UpdateEvent.Dismissed) {
                    // Dismissed sets the effect to null and keeps every other field.
                    return copyDefault(this, 0L, false, null, null, null, null, 31, null);
                }
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Kotlin default-argument constructor: each set bit of i from 2 to 32 replaces the matching
     * argument with false or null. Bit 1 is not read because appVersion has no default.
     */
    public AppUpdateState(long j, boolean z, AppUpdateData appUpdateData, Integer num, Long l, UpdateFlow updateFlow, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : appUpdateData, (i & 8) != 0 ? null : num, (i & 16) != 0 ? null : l, (i & 32) != 0 ? null : updateFlow);
    }

    /**
     * Each set bit of i keeps the current field instead of the argument: 1 appVersion, 2
     * appLaunched, 4 appUpdateData, 8 pendingUpdateType, 16 newAppVersion, 32 effect. Example: 55
     * sets every bit except 8, so only pendingUpdateType takes the argument.
     */
    public static AppUpdateState copyDefault(AppUpdateState appUpdateState, long j, boolean z, AppUpdateData appUpdateData, Integer num, Long l, UpdateFlow updateFlow, int i, Object obj) {
        if ((i & 1) != 0) {
            j = appUpdateState.appVersion;
        }
        return appUpdateState.copy(j, (i & 2) != 0 ? appUpdateState.appLaunched : z, (i & 4) != 0 ? appUpdateState.appUpdateData : appUpdateData, (i & 8) != 0 ? appUpdateState.pendingUpdateType : num, (i & 16) != 0 ? appUpdateState.newAppVersion : l, (i & 32) != 0 ? appUpdateState.effect : updateFlow);
    }

    public final AppUpdateState copy(long j, boolean z, AppUpdateData appUpdateData, Integer num, Long l, UpdateFlow updateFlow) {
        return new AppUpdateState(j, z, appUpdateData, num, l, updateFlow);
    }

    /**
     * Compares all six fields with null-safe equality, so a copy that changes no field equals the
     * original.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateState)) {
            return false;
        }
        AppUpdateState appUpdateState = (AppUpdateState) obj;
        if (this.appVersion != appUpdateState.appVersion) {
            return false;
        }
        if (this.appLaunched != appUpdateState.appLaunched) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appUpdateData, appUpdateState.appUpdateData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingUpdateType, appUpdateState.pendingUpdateType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newAppVersion, appUpdateState.newAppVersion)) {
            return false;
        }
        return Intrinsics.areEqual(this.effect, appUpdateState.effect);
    }

    /**
     * Folds the fields in declaration order with factor 31, with null fields adding 0, consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        int hashCode2 = Long.hashCode(this.appVersion);
        boolean z = this.appLaunched;
        int i = z ? 1 : 0;
        int hashCode = ((hashCode2 * 31) + i) * 31;
        AppUpdateData appUpdateData = this.appUpdateData;
        hashCode = (hashCode + (appUpdateData == null ? 0 : appUpdateData.hashCode())) * 31;
        hashCode = (hashCode + (this.pendingUpdateType == null ? 0 : this.pendingUpdateType.hashCode())) * 31;
        hashCode = (hashCode + (this.newAppVersion == null ? 0 : this.newAppVersion.hashCode())) * 31;
        return hashCode + (this.effect != null ? this.effect.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppUpdateState(appVersion=" + this.appVersion + ", appLaunched=" + this.appLaunched + ", appUpdateData=" + this.appUpdateData + ", pendingUpdateType=" + this.pendingUpdateType + ", newAppVersion=" + this.newAppVersion + ", effect=" + this.effect + ")";
    }
}

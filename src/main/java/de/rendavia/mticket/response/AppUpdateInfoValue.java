/*
 * Immutable value holding one app update snapshot: package name, available version code,
 * availability, install status, optional staleness days, priority, byte counts, storage sizes and
 * four optional PendingIntents. It exposes these through the abstract getters it inherits from
 * PendingIntentSet, whose names differ from the fields; for example, getPriority yields
 * availableVersionCode and getMaxDelay yields totalBytesToDownload. equals compares against any
 * PendingIntentSet through those same getters. hashCode mixes every field in the same order with
 * one multiplier, so equal objects get equal hashes. toString prints the values under the update
 * field names.
 */
package de.rendavia.mticket.response;

import android.app.PendingIntent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

final class AppUpdateInfoValue extends PendingIntentSet {
    private final int availableVersionCode;
    private final long bytesDownloaded;

    /**
     * May be null; equals, hashCode and toString each handle null explicitly, giving a null match,
     * hash 0 and the text "null" respectively.
     */
    @Nullable
    private final Integer clientVersionStalenessDays;
    private final long additionalSpaceRequired;
    private final long assetPackStorageSize;
    private final String packageName;
    private final long totalBytesToDownload;
    private final int installStatus;
    private final PendingIntent flexibleDestructiveUpdateIntent;
    private final PendingIntent flexibleUpdateIntent;
    private final PendingIntent immediateDestructiveUpdateIntent;
    private final PendingIntent immediateUpdateIntent;
    private final int updateAvailability;
    private final int updatePriority;

    /**
     * Only packageName is null-checked, and the check runs before any field is assigned. All other
     * reference arguments may be null, and primitive values are stored unchanged, with no range
     * checks.
     */
    AppUpdateInfoValue(String packageName, int availableVersionCode, int updateAvailability, int installStatus, @Nullable Integer clientVersionStalenessDays, int updatePriority, long bytesDownloaded, long totalBytesToDownload, long additionalSpaceRequired, long assetPackStorageSize, @Nullable PendingIntent immediateUpdateIntent, @Nullable PendingIntent flexibleUpdateIntent, @Nullable PendingIntent immediateDestructiveUpdateIntent, @Nullable PendingIntent flexibleDestructiveUpdateIntent) {
        Objects.requireNonNull(packageName, "Null packageName");
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
        this.updatePriority = updatePriority;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.additionalSpaceRequired = additionalSpaceRequired;
        this.assetPackStorageSize = assetPackStorageSize;
        this.immediateUpdateIntent = immediateUpdateIntent;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
        this.immediateDestructiveUpdateIntent = immediateDestructiveUpdateIntent;
        this.flexibleDestructiveUpdateIntent = flexibleDestructiveUpdateIntent;
    }

    /**
     * Exposes availableVersionCode under the inherited getPriority name; equals compares it with
     * the other object's getPriority.
     */
    @Override
    public final int getPriority() {
        return this.availableVersionCode;
    }

    /**
     * Returns additionalSpaceRequired under the getStartMillis name, even though the value is a
     * byte count rather than a time.
     */
    @Override
    final long getStartMillis() {
        return this.additionalSpaceRequired;
    }

    /**
     * Returns bytesDownloaded under the getIntervalMillis name.
     */
    @Override
    public final long getIntervalMillis() {
        return this.bytesDownloaded;
    }

    /**
     * Returns assetPackStorageSize under the getEndMillis name.
     */
    @Override
    final long getEndMillis() {
        return this.assetPackStorageSize;
    }

    /**
     * Accepts any PendingIntentSet, not just this class, and compares through the inherited
     * getters in this order: key, priority, state, flags, request code, count, interval, max
     * delay, start, end, then intents one to four. The first mismatch ends the chain and returns
     * false.
     */
    @Override
    public final boolean equals(Object obj) {
        Integer num;
        if (obj == this) {
            return true;
        }
        // A null argument or any other type fails this test and ends in false.
        if (obj instanceof PendingIntentSet) {
            PendingIntentSet pendingIntentSet = (PendingIntentSet) obj;
            // Primitive values compare with ==. The nullable staleness days use equals when
            // present; otherwise the other side's request code must also be null.
            if (this.packageName.equals(pendingIntentSet.getKey()) && this.availableVersionCode == pendingIntentSet.getPriority() && this.updateAvailability == pendingIntentSet.getState() && this.installStatus == pendingIntentSet.getFlags() && ((num = this.clientVersionStalenessDays) != null ? num.equals(pendingIntentSet.getRequestCode()) : pendingIntentSet.getRequestCode() == null) && this.updatePriority == pendingIntentSet.getCount() && this.bytesDownloaded == pendingIntentSet.getIntervalMillis() && this.totalBytesToDownload == pendingIntentSet.getMaxDelay() && this.additionalSpaceRequired == pendingIntentSet.getStartMillis() && this.assetPackStorageSize == pendingIntentSet.getEndMillis()) {
                PendingIntent pendingIntent = this.immediateUpdateIntent;
                if (pendingIntent != null ? pendingIntent.equals(pendingIntentSet.getIntentOne()) : pendingIntentSet.getIntentOne() == null) {
                    PendingIntent pendingIntent2 = this.flexibleUpdateIntent;
                    if (pendingIntent2 != null ? pendingIntent2.equals(pendingIntentSet.getIntentTwo()) : pendingIntentSet.getIntentTwo() == null) {
                        PendingIntent pendingIntent3 = this.immediateDestructiveUpdateIntent;
                        if (pendingIntent3 != null ? pendingIntent3.equals(pendingIntentSet.getIntentThree()) : pendingIntentSet.getIntentThree() == null) {
                            PendingIntent pendingIntent4 = this.flexibleDestructiveUpdateIntent;
                            // The fourth intent is read once into a local and then used for both
                            // the null test and the comparison.
                            PendingIntent intentFour = pendingIntentSet.getIntentFour();
                            if (pendingIntent4 != null ? pendingIntent4.equals(intentFour) : intentFour == null) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns clientVersionStalenessDays under the getRequestCode name; this is null when no
     * staleness value was supplied.
     */
    @Override
    @Nullable
    public final Integer getRequestCode() {
        return this.clientVersionStalenessDays;
    }

    /**
     * getIntentOne maps to immediateUpdateIntent; equals compares the intents in this one-to-four
     * order.
     */
    @Override
    @Nullable
    final PendingIntent getIntentOne() {
        return this.immediateUpdateIntent;
    }

    /**
     * getIntentTwo maps to flexibleUpdateIntent and may return null.
     */
    @Override
    @Nullable
    final PendingIntent getIntentTwo() {
        return this.flexibleUpdateIntent;
    }

    /**
     * Folds the fields in the same order equals checks them: each step XORs the next field's hash
     * into the running value and multiplies by 1000003, and int overflow simply wraps. Each long
     * is folded to an int as (int)(v ^ (v >>> 32)); for v = 2^32 + 5 this gives (int)(2^32 + 4) =
     * 4. Null references contribute 0.
     */
    @Override
    public final int hashCode() {
        // Seed step: the packageName hash is XORed with 1000003 and multiplied, then
        // availableVersionCode, updateAvailability and installStatus are mixed in the same way.
        int result = (((((((this.packageName.hashCode() ^ 1000003) * 1000003) ^ this.availableVersionCode) * 1000003) ^ this.updateAvailability) * 1000003) ^ this.installStatus) * 1000003;
        Integer num = this.clientVersionStalenessDays;
        int hashCode = num == null ? 0 : num.hashCode();
        int priority = this.updatePriority;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        long additional = this.additionalSpaceRequired;
        long storage = this.assetPackStorageSize;
        PendingIntent pendingIntent = this.immediateUpdateIntent;
        int hashCode2 = pendingIntent == null ? 0 : pendingIntent.hashCode();
        PendingIntent pendingIntent2 = this.flexibleUpdateIntent;
        int hashCode3 = pendingIntent2 == null ? 0 : pendingIntent2.hashCode();
        PendingIntent pendingIntent3 = this.immediateDestructiveUpdateIntent;
        int hashCode4 = pendingIntent3 == null ? 0 : pendingIntent3.hashCode();
        PendingIntent pendingIntent4 = this.flexibleDestructiveUpdateIntent;
        // The remaining values follow in order: staleness days, priority, the four folded longs,
        // then the four intent hashes, with the last intent's null case inlined as 0.
        return ((((((((((((((((((result ^ hashCode) * 1000003) ^ priority) * 1000003) ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003) ^ ((int) (additional ^ (additional >>> 32)))) * 1000003) ^ ((int) (storage ^ (storage >>> 32)))) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ (pendingIntent4 != null ? pendingIntent4.hashCode() : 0);
    }

    @Override
    @Nullable
    final PendingIntent getIntentThree() {
        return this.immediateDestructiveUpdateIntent;
    }

    @Override
    @Nullable
    final PendingIntent getIntentFour() {
        return this.flexibleDestructiveUpdateIntent;
    }

    /**
     * getFlags returns installStatus.
     */
    @Override
    public final int getFlags() {
        return this.installStatus;
    }

    /**
     * Never null, because the constructor rejects a null packageName; equals depends on this when
     * it calls packageName.equals.
     */
    @Override
    @NonNull
    public final String getKey() {
        return this.packageName;
    }

    /**
     * getMaxDelay returns totalBytesToDownload, which equals compares with ==.
     */
    @Override
    public final long getMaxDelay() {
        return this.totalBytesToDownload;
    }

    /**
     * getState returns updateAvailability.
     */
    @Override
    public final int getState() {
        return this.updateAvailability;
    }

    /**
     * getCount returns updatePriority.
     */
    @Override
    public final int getCount() {
        return this.updatePriority;
    }

    /**
     * Builds the text in a single StringBuilder. The computed capacity is only a sizing hint; if
     * it is too small the builder grows, so the output does not depend on it.
     */
    public final String toString() {
        String name = this.packageName;
        int versionCode = this.availableVersionCode;
        int availability = this.updateAvailability;
        int status = this.installStatus;
        // String.valueOf turns a null staleness value or a null intent into the text "null"
        // instead of throwing.
        String valueOf = String.valueOf(this.clientVersionStalenessDays);
        int priority = this.updatePriority;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        long additional = this.additionalSpaceRequired;
        long storage = this.assetPackStorageSize;
        String valueOf2 = String.valueOf(this.immediateUpdateIntent);
        String valueOf3 = String.valueOf(this.flexibleUpdateIntent);
        String valueOf4 = String.valueOf(this.immediateDestructiveUpdateIntent);
        String valueOf5 = String.valueOf(this.flexibleDestructiveUpdateIntent);
        int length = name.length() + 463;
        int length2 = valueOf.length();
        int length3 = valueOf2.length();
        int length4 = valueOf3.length();
        int length5 = valueOf4.length();
        int length6 = valueOf5.length();
        StringBuilder sb = new StringBuilder(length + length2 + length3 + length4 + length5 + length6);
        // Labels use the update field names, such as packageName and bytesDownloaded, not the
        // inherited getter names.
        sb.append("AppUpdateInfo{packageName=");
        sb.append(name);
        sb.append(", availableVersionCode=");
        sb.append(versionCode);
        sb.append(", updateAvailability=");
        sb.append(availability);
        sb.append(", installStatus=");
        sb.append(status);
        sb.append(", clientVersionStalenessDays=");
        sb.append(valueOf);
        sb.append(", updatePriority=");
        sb.append(priority);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(total);
        sb.append(", additionalSpaceRequired=");
        sb.append(additional);
        sb.append(", assetPackStorageSize=");
        sb.append(storage);
        sb.append(", immediateUpdateIntent=");
        sb.append(valueOf2);
        sb.append(", flexibleUpdateIntent=");
        sb.append(valueOf3);
        sb.append(", immediateDestructiveUpdateIntent=");
        sb.append(valueOf4);
        sb.append(", flexibleDestructiveUpdateIntent=");
        sb.append(valueOf5);
        sb.append("}");
        return sb.toString();
    }
}

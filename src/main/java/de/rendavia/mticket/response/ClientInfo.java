/*
 * Immutable AppMetadata value holding a nullable Platform and a nullable AndroidClientInfo,
 * created only through the nested Builder because the constructor is private. equals, hashCode and
 * toString are derived from those two fields, and equals accepts any AppMetadata by comparing
 * through its getters.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;
import com.google.android.datatransport.cct.internal.AndroidClientInfo;

final class ClientInfo extends AppMetadata {
    private final AndroidClientInfo androidClientInfo;
    private final Platform clientType;

    /**
     * Equality is null-safe per field, so two null platforms or two null client infos count as
     * equal. The other side is read through its getters, so an AppMetadata of another subclass
     * with the same values is equal.
     */
    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(other == this) {
            result = true;
        }
        else if(other instanceof AppMetadata) {
            Platform clientType = this.clientType;
            if((clientType == null ? ((AppMetadata)other).getPlatform() == null : clientType.equals(((AppMetadata)other).getPlatform()))) {
                AndroidClientInfo androidClientInfo = this.androidClientInfo;
                if((androidClientInfo == null ? ((AppMetadata)other).getClientInfo() == null : androidClientInfo.equals(((AppMetadata)other).getClientInfo()))) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    @Nullable public AndroidClientInfo getClientInfo() {
        return this.androidClientInfo;
    }

    @Override
    @Nullable public Platform getPlatform() {
        return this.clientType;
    }

    /**
     * Combines the field hashes as ((platformHash ^ 1000003) * 1000003) ^ clientInfoHash with int
     * overflow, null counting as 0. Example: both fields null give 1000003 * 1000003, which wraps
     * to -721379959.
     */
    @Override
    public int hashCode() {
        int hash = ((this.clientType == null ? 0 : this.clientType.hashCode()) ^ 1000003) * 1000003;
        AndroidClientInfo androidClientInfo = this.androidClientInfo;
        return hash ^ (androidClientInfo != null ? androidClientInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    private ClientInfo(@Nullable Platform clientType, @Nullable AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    /**
     * Mutable builder whose unset fields stay null, so build with no setters called yields a
     * ClientInfo with both fields null. Setters return this for chaining.
     */
    static final class Builder extends AppMetadata.Builder {
        private AndroidClientInfo androidClientInfo;
        private Platform clientType;

        @Override
        public AppMetadata build() {
            return new ClientInfo(this.clientType, this.androidClientInfo);
        }

        @Override
        public AppMetadata.Builder setClientInfo(@Nullable AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public AppMetadata.Builder setPlatform(@Nullable Platform clientType) {
            this.clientType = clientType;
            return this;
        }
    }
}

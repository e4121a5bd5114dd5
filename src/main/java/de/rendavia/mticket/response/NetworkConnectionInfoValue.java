/*
 * Immutable NetworkConnectionInfo holding a network type and a mobile subtype, both nullable. The
 * constructor is private, so instances come only from the nested builder: callers set either field
 * on it, and build() copies the current values into a new object. equals and hashCode are based on
 * the two values.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

final class NetworkConnectionInfoValue extends NetworkConnectionInfo {
    private final NetworkConnectionInfo.NetworkType networkType;
    private final NetworkConnectionInfo.MobileSubtype mobileSubtype;

    @Override
    @Nullable
    public NetworkConnectionInfo.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    @Nullable
    public NetworkConnectionInfo.NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NetworkConnectionInfo qualifies, not only this class, and the other side is read
        // through its getters. Equality therefore holds across implementations that carry the same
        // two values.
        if (!(o instanceof NetworkConnectionInfo)) {
            return false;
        }
        NetworkConnectionInfo that = (NetworkConnectionInfo) o;
        NetworkConnectionInfo.NetworkType networkType2 = this.networkType;
        // Null-aware comparison: two nulls match, while null against non-null does not.
        if (networkType2 == null) {
            if (that.getNetworkType() != null) {
                return false;
            }
        } else if (!networkType2.equals(that.getNetworkType())) {
            return false;
        }
        NetworkConnectionInfo.MobileSubtype mobileSubtype2 = this.mobileSubtype;
        if (mobileSubtype2 == null) {
            if (that.getMobileSubtype() != null) {
                return false;
            }
        } else if (!mobileSubtype2.equals(that.getMobileSubtype())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        NetworkConnectionInfo.NetworkType type = this.networkType;
        int i = 0;
        // Mixes the type hash with multiplier 1000003, then XORs in the subtype hash, counting
        // null fields as 0. With both fields null the result is 1000003*1000003 in wrapping int
        // arithmetic.
        int hashCode = ((1000003 ^ (type == null ? 0 : type.hashCode())) * 1000003) ^ 0;
        NetworkConnectionInfo.MobileSubtype subtype = this.mobileSubtype;
        if (subtype != null) {
            i = subtype.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    private NetworkConnectionInfoValue(@Nullable NetworkConnectionInfo.NetworkType networkType2, @Nullable NetworkConnectionInfo.MobileSubtype mobileSubtype2) {
        this.networkType = networkType2;
        this.mobileSubtype = mobileSubtype2;
    }

    /**
     * Mutable builder whose fields start as null, so build() with no setter calls yields an
     * instance with both values null. Each build() creates a new instance, so the builder can be
     * reused after building.
     */
    static final class NetworkConnectionInfoBuilder extends NetworkConnectionInfo.Builder {
        private NetworkConnectionInfo.MobileSubtype mobileSubtype;
        private NetworkConnectionInfo.NetworkType networkType;

        @Override
        public NetworkConnectionInfo.Builder setNetworkType(@Nullable NetworkConnectionInfo.NetworkType networkType2) {
            this.networkType = networkType2;
            return this;
        }

        @Override
        public NetworkConnectionInfo.Builder setMobileSubtype(@Nullable NetworkConnectionInfo.MobileSubtype mobileSubtype2) {
            this.mobileSubtype = mobileSubtype2;
            return this;
        }

        @Override
        public NetworkConnectionInfo build() {
            return new NetworkConnectionInfoValue(this.networkType, this.mobileSubtype);
        }
    }
}

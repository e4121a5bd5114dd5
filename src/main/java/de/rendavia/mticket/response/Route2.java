/*
 * Value object that pairs a connection address with the proxy and the resolved socket address used
 * to reach it. All three are required, and all three define equality.
 */
package de.rendavia.mticket.response;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route2 {
    private final ConnectionAddress address;
    private final Proxy proxy;
    private final InetSocketAddress socketAddress;

    public Route2(ConnectionAddress address, Proxy proxy, InetSocketAddress socketAddress) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public final ConnectionAddress getAddress() {
        return this.address;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }

    public final boolean usesHttpProxy() {
        // True only when the address has an SSL socket factory and the proxy type is HTTP. A plain
        // address, or a SOCKS or direct proxy, gives false.
        return this.address.getSslSocketFactory() != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    public final InetSocketAddress getSocketAddress() {
        return this.socketAddress;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof Route2) && Intrinsics.areEqual(((Route2) obj).address, this.address) && Intrinsics.areEqual(((Route2) obj).proxy, this.proxy) && Intrinsics.areEqual(((Route2) obj).socketAddress, this.socketAddress)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 527, which is 17 * 31, and combines the fields with the multiplier 31 in the
        // same order that equals checks them.
        return ((((527 + this.address.hashCode()) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the socket address, so routes that differ in address or proxy can look
        // identical in logs.
        return "Route{" + this.socketAddress + "}";
    }
}

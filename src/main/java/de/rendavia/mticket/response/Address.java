/*
 * Bundles everything needed to reach one HTTP server: host and port, DNS, socket factories, TLS
 * verification and pinning, proxy choice, protocols and connection specs. The constructor turns
 * host and port into an HttpUrl whose scheme depends on whether an SSLSocketFactory was given. All
 * other values are stored as passed and returned by getters. Equality has two levels:
 * equalsNonHost compares all configuration plus the port, and equals also requires the same url.
 * hashCode mixes in the same fields as equals. socketFactory is stored and returned but plays no
 * part in equality or hashing.
 */
package de.rendavia.mticket.response;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Protocol;

public final class Address {
    private final Dns dns;
    private final SocketFactory socketFactory;
    private final SSLSocketFactory sslSocketFactory;
    private final HostnameVerifier hostnameVerifier;
    private final CertificatePinner certificatePinner;
    private final ProxyAuthenticator proxyAuthenticator;
    private final Proxy proxy;
    private final ProxySelector proxySelector;
    private final HttpUrl url;

    private final List<Protocol> protocols;
    private final List<ConnectionSpec> connectionSpecs;

    public Address(String uriHost, int uriPort, Dns dns, SocketFactory socketFactory, SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier, CertificatePinner certificatePinner, ProxyAuthenticator proxyAuthenticator, Proxy proxy, List<? extends Protocol> protocols, List<ConnectionSpec> connectionSpecs, ProxySelector proxySelector) {
        Intrinsics.f(uriHost, "uriHost");
        Intrinsics.f(dns, "dns");
        Intrinsics.f(socketFactory, "socketFactory");
        Intrinsics.f(proxyAuthenticator, "proxyAuthenticator");
        Intrinsics.f(protocols, "protocols");
        Intrinsics.f(connectionSpecs, "connectionSpecs");
        Intrinsics.f(proxySelector, "proxySelector");
        this.dns = dns;
        this.socketFactory = socketFactory;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
        this.proxyAuthenticator = proxyAuthenticator;
        this.proxy = proxy;
        this.proxySelector = proxySelector;
        // The scheme string is "https" exactly when an SSLSocketFactory is given and "http" when
        // it is null. That string goes with uriHost and uriPort to the HttpUrl builder, and the
        // resulting url is what equals, hashCode and toString read.
        this.url = new HttpUrl.Builder().q(this.sslSocketFactory != null ? "https" : "http").g(uriHost).m(uriPort).c();
        this.protocols = Util.O(protocols);
        this.connectionSpecs = Util.O(connectionSpecs);
    }

    public final CertificatePinner getCertificatePinner() {
        return this.certificatePinner;
    }

    public final List<ConnectionSpec> getConnectionSpecs() {
        return this.connectionSpecs;
    }

    public final Dns getDns() {
        return this.dns;
    }

    /**
     * True when two addresses agree on every configuration field and on the port, whatever their
     * hosts. For example, two addresses with the same settings on port 443 but different hosts
     * pass here and fail equals. Scheme differences are still caught, because the scheme follows
     * sslSocketFactory, which is compared.
     */
    public final boolean equalsNonHost(Address that) {
        Intrinsics.f(that, "that");
        if (Intrinsics.b(this.dns, that.dns) && Intrinsics.b(this.proxyAuthenticator, that.proxyAuthenticator) && Intrinsics.b(this.protocols, that.protocols) && Intrinsics.b(this.connectionSpecs, that.connectionSpecs) && Intrinsics.b(this.proxySelector, that.proxySelector) && Intrinsics.b(this.proxy, that.proxy) && Intrinsics.b(this.sslSocketFactory, that.sslSocketFactory) && Intrinsics.b(this.hostnameVerifier, that.hostnameVerifier) && Intrinsics.b(this.certificatePinner, that.certificatePinner) && this.url.port() == that.url.port()) {
            return true;
        }
        return false;
    }

    public final HostnameVerifier getHostnameVerifier() {
        return this.hostnameVerifier;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof check rejects null and other types before the cast. The url is compared
        // first, then the remaining fields through equalsNonHost.
        return other instanceof Address && Intrinsics.b(this.url, ((Address) other).url) && this.equalsNonHost((Address) other);
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 = 527 plus the url hash, then for each further field multiplies the
        // running value by 31 and adds that field's hash, ending with certificatePinner. Only the
        // four fields passed to Objects.hashCode tolerate null; the others are dereferenced
        // directly. It covers the same fields as equals, so equal addresses hash alike.
        return Objects.hashCode(this.certificatePinner) + ((Objects.hashCode(this.hostnameVerifier) + ((Objects.hashCode(this.sslSocketFactory) + ((Objects.hashCode(this.proxy) + ((this.proxySelector.hashCode() + ((this.connectionSpecs.hashCode() + ((this.protocols.hashCode() + ((this.proxyAuthenticator.hashCode() + ((this.dns.hashCode() + ((this.url.hashCode() + 527) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final List<Protocol> getProtocols() {
        return this.protocols;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }

    public final ProxyAuthenticator getProxyAuthenticator() {
        return this.proxyAuthenticator;
    }

    public final ProxySelector getProxySelector() {
        return this.proxySelector;
    }

    public final SocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    public final SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    public final HttpUrl getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        Object proxyTarget;
        StringBuilder proxyDescription;
        StringBuilder sb = new StringBuilder();
        sb.append("Address{");
        sb.append(this.url.host());
        sb.append(':');
        sb.append(this.url.port());
        sb.append(", ");
        // Only one of the two proxy settings is printed: the explicit proxy when set, otherwise
        // the selector. An example result is "Address{host:8080, proxySelector=...}".
        if (this.proxy != null) {
            proxyDescription = new StringBuilder();
            proxyDescription.append("proxy=");
            proxyTarget = this.proxy;
        } else {
            proxyDescription = new StringBuilder();
            proxyDescription.append("proxySelector=");
            proxyTarget = this.proxySelector;
        }
        proxyDescription.append(proxyTarget);
        sb.append(proxyDescription.toString());
        sb.append("}");
        return sb.toString();
    }
}

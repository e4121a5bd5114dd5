/*
 * Holds an immutable HTTP client configuration read once from a mutable Builder. init settles the
 * TLS state: clients with only cleartext specs clear every TLS field, a builder-supplied SSL
 * factory is used with the builder's trust manager and chain cleaner, and otherwise the platform
 * supplies all three. checkConfiguration then verifies that these fields fit the connection specs.
 * newBuilder copies the settings back into a Builder for derived clients, and newCall binds a
 * RealCall to this client.
 */
package de.rendavia.mticket.response

import okhttp3.Dispatcher
import okhttp3.internal.platform.Platform
import java.net.Proxy
import java.net.ProxySelector
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

open class OkHttpClient(builder: Builder) : Cloneable, HttpCall.Factory {
    /**
     * Assigned last in init: the builder's instance when set, otherwise a new RouteBlacklist.
     */
    val routeDatabase: RouteBlacklist
    val dispatcher = builder.dispatcher
    val connectionPool = builder.connectionPool
    val interceptors: List<Interceptor> = builder.interceptors.toImmutableList()
    val networkInterceptors: List<Interceptor> = builder.networkInterceptors.toImmutableList()
    val eventListenerFactory = builder.eventListenerFactory
    val retryOnConnectionFailure = builder.retryOnConnectionFailure
    val authenticator = builder.authenticator
    val followRedirects = builder.followRedirects
    val followSslRedirects = builder.followSslRedirects
    val cookieJar = builder.cookieJar
    val cache = builder.cache
    val dns = builder.dns
    /**
     * The proxy is kept as given. Without one, the selector falls back from the builder's, to
     * ProxySelector.getDefault(), to NullProxySelector when that returns null.
     */
    val proxy = builder.proxy
    // An explicit proxy disables proxy selection
    val proxySelector = builder.proxy?.let { NullProxySelector }
        ?: builder.proxySelector ?: ProxySelector.getDefault() ?: NullProxySelector
    val proxyAuthenticator = builder.proxyAuthenticator
    val socketFactory = builder.socketFactory
    /**
     * Private; callers use sslSocketFactoryOrThrow, and Builder(this) reads it directly.
     */
    private val sslSocketFactory: SSLSocketFactory?
    val certificateChainCleaner: CertificateChainCleaner?
    val hostnameVerifier = builder.hostnameVerifier
    /**
     * Set in init; whenever a TLS spec is present, it is the builder's pinner tied to this
     * client's chain cleaner.
     */
    val certificatePinner: CertificatePinner
    val trustManager: X509TrustManager?
    val connectionSpecs: List<ConnectionSpec> = builder.connectionSpecs
    val protocols: List<TlsProtocol> = builder.protocols
    val retryCount: Int = builder.retryCount
    /**
     * Timeouts are plain Ints taken from the builder, where each defaults to 10000.
     */
    val connectTimeout: Int = builder.connectTimeout
    val writeTimeout: Int = builder.writeTimeout
    val readTimeout: Int = builder.readTimeout
    val pingInterval: Int = builder.pingInterval
    val minCompressSize: Long = builder.minCompressSize

    // Rejects null interceptors and TLS settings that do not fit the connection specs
    private fun checkConfiguration() {
        // Casting to a nullable element type lets `null !in` compile, so a null that still got
        // into the list makes check throw IllegalStateException.
        check(null !in (interceptors as List<Interceptor?>)) {
            "Null interceptor: $interceptors"
        }
        check(null !in (networkInterceptors as List<Interceptor?>)) {
            "Null network interceptor: $networkInterceptors"
        }

        // With no TLS spec, all three TLS objects must be null and the pinner must be DEFAULT;
        // with any TLS spec, all three must be present.
        if (connectionSpecs.none { it.isTls }) {
            check(sslSocketFactory == null)
            check(certificateChainCleaner == null)
            check(trustManager == null)
            check(certificatePinner == CertificatePinner.DEFAULT)
        } else {
            checkNotNull(sslSocketFactory) { "sslSocketFactory == null" }
            checkNotNull(certificateChainCleaner) { "certificateChainCleaner == null" }
            checkNotNull(trustManager) { "x509TrustManager == null" }
        }
    }

    init {
        // For example, a default builder has no sslSocketFactory, so unless every spec is
        // cleartext the platform branch runs.
        val isClearText = connectionSpecs.none { it.isTls }
        // This local shadows the property; each branch assigns it once and it is stored after the
        // if chain.
        val certificatePinner: CertificatePinner

        val builderSslSocketFactory = builder.sslSocketFactory
        if (isClearText) {
            this.sslSocketFactory = null
            this.certificateChainCleaner = null
            this.trustManager = null
            certificatePinner = CertificatePinner.DEFAULT
        } else if (builderSslSocketFactory != null) {
            this.sslSocketFactory = builderSslSocketFactory
            this.certificateChainCleaner = builder.certificateChainCleaner!!
            this.trustManager = builder.trustManager!!
            certificatePinner = builder.certificatePinner.withCertificateChainCleaner(this.certificateChainCleaner!!)
        } else {
            // The trust manager must come first, because both the socket factory and the chain
            // cleaner are derived from it.
            this.trustManager = Platform.get().platformTrustManager()
            this.sslSocketFactory = Platform.get().newSslSocketFactory(this.trustManager!!)
            this.certificateChainCleaner = CertificateChainCleaner.get(this.trustManager!!)
            certificatePinner = builder.certificatePinner.withCertificateChainCleaner(this.certificateChainCleaner!!)
        }

        this.certificatePinner = certificatePinner
        // Validation reads the TLS fields, so it runs after they are set. A mismatch throws
        // IllegalStateException out of the constructor.
        this.checkConfiguration()
        // A client built from newBuilder() reuses the source client's blacklist unless the
        // builder's routeDatabase was cleared.
        this.routeDatabase = if (builder.routeDatabase != null) builder.routeDatabase!! else RouteBlacklist()
    }

    constructor() : this(Builder())

    /**
     * Throws IllegalStateException when init left the factory null for a cleartext-only client.
     */
    fun sslSocketFactoryOrThrow(): SSLSocketFactory {
        return this.sslSocketFactory ?: throw IllegalStateException("CLEARTEXT-only client")
    }

    /**
     * Builder(this) copies every setting, routeDatabase included, so a derived client shares it
     * unless socketFactory is changed.
     */
    open fun newBuilder(): OkHttpClient.Builder {
        return Builder(this)
    }

    /**
     * Each call pairs this client with the request; the third argument is always false here.
     */
    override fun newCall(request: Request): HttpCall {
        return RealCall(this, request, false)
    }

    /**
     * Object.clone is shallow: the copy's fields refer to the same objects as this client's.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * Builder defaults, listed in preference order.
         */
        val DEFAULT_PROTOCOLS: List<TlsProtocol> = immutablePlus(
            TlsProtocol.HTTP_2, TlsProtocol.HTTP_1_1
        )
        val DEFAULT_CONNECTION_SPECS: List<ConnectionSpec> = immutablePlus(
            ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS
        )
    }

    /**
     * Mutable settings with defaults. Every setter returns the builder for chaining, and build()
     * hands the builder itself to the client constructor.
     */
    class Builder {
        var dispatcher = Dispatcher()
        var connectionPool = TimeoutConfig()
        val interceptors = ArrayList<Interceptor>()
        val networkInterceptors = ArrayList<Interceptor>()
        var eventListenerFactory = EventListener.NONE.asFactory()
        var retryOnConnectionFailure = true
        var authenticator = Interceptor2.NONE
        var followRedirects = true
        var followSslRedirects = true
        var cookieJar = CookieStore.NONE
        var cache: Cache? = null
        var dns = Dns.SYSTEM
        var proxy: Proxy? = null
        var proxySelector: ProxySelector? = null
        /**
         * Takes the value authenticator has when the builder is constructed; later changes to
         * authenticator do not reach it.
         */
        var proxyAuthenticator = authenticator
        var socketFactory: SocketFactory = SocketFactory.getDefault()
        var sslSocketFactory: SSLSocketFactory? = null
        var trustManager: X509TrustManager? = null
        var hostnameVerifier: HostnameVerifier = DefaultHostnameVerifier
        var connectionSpecs: List<ConnectionSpec> = DEFAULT_CONNECTION_SPECS
        var protocols: List<TlsProtocol> = DEFAULT_PROTOCOLS
        var certificatePinner = CertificatePinner.DEFAULT
        var certificateChainCleaner: CertificateChainCleaner? = null
        var retryCount = 0
        var connectTimeout = 10000
        var writeTimeout = 10000
        var readTimeout = 10000
        var pingInterval = 0
        var minCompressSize = 1024L
        var routeDatabase: RouteBlacklist? = null

        constructor()

        /**
         * Copies a client's settings back. A cleartext-only client passes null TLS fields, so init
         * later fills them again only if TLS specs are set.
         */
        internal constructor(okHttpClient: OkHttpClient) : this() {
            this.dispatcher = okHttpClient.dispatcher
            this.connectionPool = okHttpClient.connectionPool
            this.interceptors.addAll(okHttpClient.interceptors)
            this.networkInterceptors.addAll(okHttpClient.networkInterceptors)
            this.eventListenerFactory = okHttpClient.eventListenerFactory
            this.retryOnConnectionFailure = okHttpClient.retryOnConnectionFailure
            this.authenticator = okHttpClient.authenticator
            this.followRedirects = okHttpClient.followRedirects
            this.followSslRedirects = okHttpClient.followSslRedirects
            this.cookieJar = okHttpClient.cookieJar
            this.cache = okHttpClient.cache
            this.dns = okHttpClient.dns
            this.proxy = okHttpClient.proxy
            this.proxySelector = okHttpClient.proxySelector
            this.proxyAuthenticator = okHttpClient.proxyAuthenticator
            this.socketFactory = okHttpClient.socketFactory
            this.sslSocketFactory = okHttpClient.sslSocketFactory
            this.trustManager = okHttpClient.trustManager
            this.connectionSpecs = okHttpClient.connectionSpecs
            this.protocols = okHttpClient.protocols
            this.hostnameVerifier = okHttpClient.hostnameVerifier
            this.certificatePinner = okHttpClient.certificatePinner
            this.certificateChainCleaner = okHttpClient.certificateChainCleaner
            this.retryCount = okHttpClient.retryCount
            this.connectTimeout = okHttpClient.connectTimeout
            this.writeTimeout = okHttpClient.writeTimeout
            this.readTimeout = okHttpClient.readTimeout
            this.pingInterval = okHttpClient.pingInterval
            this.minCompressSize = okHttpClient.minCompressSize
            this.routeDatabase = okHttpClient.routeDatabase
        }

        fun writeTimeout(timeout: Long, unit: TimeUnit): Builder {
            // Stores whatever checkDuration returns for the given timeout and unit.
            writeTimeout = checkDuration("timeout", timeout, unit)
            return this
        }

        fun retryOnConnectionFailure(retryOnConnectionFailure: Boolean): OkHttpClient.Builder {
            this.retryOnConnectionFailure = retryOnConnectionFailure
            return this
        }

        fun socketFactory(socketFactory: SocketFactory): Builder {
            // SSL factories are rejected here. Switching to a different plain factory clears
            // routeDatabase, so build() creates a fresh RouteBlacklist instead of sharing the old
            // client's.
            require(socketFactory !is SSLSocketFactory) { "socketFactory instanceof SSLSocketFactory" }
            if (socketFactory != this.socketFactory) {
                this.routeDatabase = null
            }
            this.socketFactory = socketFactory
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        /**
         * Runs the client's init, so TLS mismatches surface here as exceptions.
         */
        fun build(): OkHttpClient {
            return OkHttpClient(this)
        }

        fun cache(cache: Cache?): Builder {
            this.cache = cache
            return this
        }

        fun dispatcher(dispatcher: Dispatcher): Builder {
            this.dispatcher = dispatcher
            return this
        }
    }
}

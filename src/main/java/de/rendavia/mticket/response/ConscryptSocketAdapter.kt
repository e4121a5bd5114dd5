/*
 * Drives TLS setup on sockets that come from Conscrypt. Each socket operation first checks that
 * the socket is a Conscrypt socket; otherwise it does nothing or returns null. The companion
 * object holds one shared factory. That factory matches a socket only when Conscrypt platform
 * support is present and creates a new adapter for each match.
 */
package de.rendavia.mticket.response

import javax.net.ssl.SSLSocket

import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import org.conscrypt.Conscrypt

/** Socket adapter for Conscrypt-backed SSL sockets. */
class ConscryptSocketAdapter : SslPlatform {
  override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (isSupported(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      // Converts the Protocol list into ALPN identifier strings for the handshake.
      val params = Platform.alpnProtocolNames(protocols).toTypedArray()
      Conscrypt.setApplicationProtocols(sslSocket, params)
    }
  }

  /**
   * Null means the socket is not a Conscrypt socket or Conscrypt reports no negotiated protocol.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    if (isSupported(sslSocket)) {
      return Conscrypt.getApplicationProtocol(sslSocket)
    }
    return null
  }

  override fun isAvailable() = ConscryptPlatform.isSupported

  companion object {
    private val defaultFactory: LazySocketAdapter.Factory = object : LazySocketAdapter.Factory {
      // Both checks are needed: platform support must exist and the socket itself must be a
      // Conscrypt one.
      override fun matchesSocket(sslSocket: SSLSocket) = ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket): SslPlatform {
        return ConscryptSocketAdapter()
      }
    }

    fun getFactory(): LazySocketAdapter.Factory {
      return defaultFactory
    }
  }
}

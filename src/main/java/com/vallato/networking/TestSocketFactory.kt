package com.vallato.networking

import android.net.TrafficStats
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * The socket factory of test builds: every socket is made by the platform's default factory
 * while the thread carries a traffic-stats tag, so the tests' strict mode sees no untagged socket.
 */
class TestSocketFactory : SocketFactory() {
    private val delegate: SocketFactory = getDefault()

    override fun createSocket(): Socket = tagged { delegate.createSocket() }

    override fun createSocket(host: String?, port: Int): Socket = tagged { delegate.createSocket(host, port) }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        tagged { delegate.createSocket(host, port, localHost, localPort) }

    override fun createSocket(host: InetAddress?, port: Int): Socket = tagged { delegate.createSocket(host, port) }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        tagged { delegate.createSocket(address, port, localAddress, localPort) }

    private inline fun tagged(create: () -> Socket): Socket {
        val previous = TrafficStats.getThreadStatsTag()
        TrafficStats.setThreadStatsTag(SOCKET_TAG)
        try {
            return create()
        } finally {
            TrafficStats.setThreadStatsTag(previous)
        }
    }

    private companion object {
        const val SOCKET_TAG = 0x7e57
    }
}

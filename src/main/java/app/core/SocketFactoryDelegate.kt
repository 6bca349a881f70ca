package app.core

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * Every overload passes the delegate's socket through configureSocket, so a new overload must do
 * the same.
 */
abstract class SocketFactoryDelegate constructor(
        private val delegate: SocketFactory
) : SocketFactory() {

    @Throws(IOException::class)
    override fun createSocket(): Socket = delegate.createSocket().let(::configureSocket)

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket = delegate.createSocket(host, port).let(::configureSocket)

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localAddress: InetAddress, localPort: Int): Socket = delegate
            .createSocket(host, port, localAddress, localPort)
            .let(::configureSocket)

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket = delegate.createSocket(host, port).let(::configureSocket)

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket = delegate
            .createSocket(host, port, localAddress, localPort)
            .let(::configureSocket)

    /**
     * Can be used to configure the passed [socket] as needed, right before its returned to the
     * caller from the socket factory.
     *
     * @return a configured socket that is ready to be used
     */
    @Throws(IOException::class)
    abstract fun configureSocket(socket: Socket): Socket
}

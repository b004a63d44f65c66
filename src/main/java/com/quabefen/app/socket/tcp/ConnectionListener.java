/*
 * Callbacks for a socket connection's lifecycle: connected, closed normally, closed on error, and
 * each packet received.
 */
package com.quabefen.app.socket.tcp;

public interface ConnectionListener
{

    void connected(SocketConnection connection);

    void connectionClosed();

    void connectionClosedOnError(Exception exception);

    void packetReceived(Packet packet);

}

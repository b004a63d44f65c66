/*
 * Keeps the listeners in a copy-on-write list and passes each connection event to them in turn.
 * Each loop runs over a snapshot, so a listener may add or remove listeners inside a callback
 * without disturbing the loop. Such a change takes effect from the next event.
 */
package com.quabefen.app.socket.tcp;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connection's listeners, notified in the order they were added.
 */
public class ConnectionListeners
{

    public void addListener(ConnectionListener listener)
    {
        // Null and already-registered listeners are ignored, so each listener is called once per
        // event.
        if (listener != null && !listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionListener listener)
    {
        listeners.remove(listener);
    }

    void notifyConnected(SocketConnection connection)
    {
        for (ConnectionListener listener : listeners)
        {
            listener.connected(connection);
        }
    }

    void notifyClosed()
    {
        for (ConnectionListener listener : listeners)
        {
            listener.connectionClosed();
        }
    }

    void notifyClosedOnError(Exception exception)
    {
        for (ConnectionListener listener : listeners)
        {
            listener.connectionClosedOnError(exception);
        }
    }

    void notifyPacket(Packet packet)
    {
        for (ConnectionListener listener : listeners)
        {
            listener.packetReceived(packet);
        }
    }

    private final CopyOnWriteArrayList<ConnectionListener> listeners = new CopyOnWriteArrayList<>();

}

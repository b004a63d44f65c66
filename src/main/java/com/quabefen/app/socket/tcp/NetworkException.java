/*
 * Exception types for the socket layer: a base with a message and an optional cause, one for a
 * connection attempt where every endpoint failed, and one for use before a connection exists.
 */
package com.quabefen.app.socket.tcp;

import java.util.ArrayList;
import java.util.List;

public class NetworkException extends Exception
{

    public NetworkException(String message)
    {
        super(message);
    }

    public NetworkException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * No endpoint accepted the connection; carries the endpoints that were tried, each with its
     * own failure.
     */
    public static class NoServersException extends NetworkException
    {

        public NoServersException()
        {
            this(new ArrayList<ServerEndpoint>());
        }

        public NoServersException(List<ServerEndpoint> failed)
        {
            // The message lists each endpoint through its toString, so every failed host:port
            // appears with its own exception.
            super("No server could be reached: " + failed);
            // The list is kept as passed, but the message is built once here and does not change.
            this.failed = failed;
        }

        public List<ServerEndpoint> getFailed()
        {
            return failed;
        }

        private final List<ServerEndpoint> failed;
    }

    public static class NotConnectedException extends NetworkException
    {

        public NotConnectedException()
        {
            super("Not connected");
        }
    }

}

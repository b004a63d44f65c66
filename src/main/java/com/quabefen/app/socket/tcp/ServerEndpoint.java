/*
 * Holds a host and port plus the exception of the last failed attempt, which a caller sets and
 * NoServersException's message shows.
 */
package com.quabefen.app.socket.tcp;

/**
 * One address the connection may use; a failed attempt leaves its exception here.
 */
public class ServerEndpoint
{

    public ServerEndpoint(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    public String getHost()
    {
        return host;
    }

    public int getPort()
    {
        return port;
    }

    public Exception getException()
    {
        return exception;
    }

    public void setException(Exception exception)
    {
        this.exception = exception;
    }

    @Override
    public String toString()
    {
        // Appends the exception in parentheses only after a failure was recorded.
        return host + ":" + port + (exception == null ? "" : " (" + exception + ")");
    }

    private final String host;
    private final int port;
    private Exception exception;

}

/*
 * Manages one TCP connection: connect() tries the configured endpoints in order, takes the
 * socket's streams and then starts a PacketWriter, a PacketReader and a HandlerThread. sendAsync
 * hands packets to that HandlerThread, whose WriterHandler queues them on the writer. Disconnects
 * and errors go through closeSocket(), which shuts down the reader and writer before closing the
 * socket. ConnectionListeners is told of connects, closes, errors and dispatched packets. The
 * writer gets the socket's output stream through getOutputStream, so the streams must be set
 * before startThreads() runs.
 */
package com.quabefen.app.socket.tcp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SocketConnection
{

    public SocketConnection()
    {
        // Milliseconds that PacketWriter.shutdown() waits for its thread to drain and close the
        // stream.
        timeout = 10L;
        listeners = new ConnectionListeners();
        endpoints = new ArrayList();
        connected = false;
        closed = false;
    }

    private void startThreads()
        throws NetworkException
    {
        try
        {
            // On reconnect the existing writer and reader are re-initialized so they pick up the
            // new streams; the PacketWriter constructor calls initialize() itself.
            if (packetReader != null && packetWriter != null)
            {
                packetWriter.initialize();
                packetReader.initialize();
            } else
            {
                packetWriter = new PacketWriter(this);
                packetReader = new PacketReader(this);
            }
            packetWriter.start();
            packetReader.start();
            // Quitting the previous looper ends the HandlerThread from an earlier connect, leaving
            // one message thread per connection.
            if (handler != null)
            {
                handler.getLooper().quit();
            }
            HandlerThread handlerthread = new HandlerThread("MessageHandler");
            handlerthread.start();
            handler = new WriterHandler(handlerthread.getLooper(), packetWriter);
            // connected turns true only after the threads start, so sendAsync rejects packets
            // until then.
            connected = true;
            listeners.notifyConnected(this);
        }
        catch (NetworkException networkexception)
        {
            closeSocket();
            throw networkexception;
        }
    }

    public void addListener(ConnectionListener connectionlistener)
    {
        listeners.addListener(connectionlistener);
    }

    private void closeSocket()
    {
        if (packetReader != null)
        {
            packetReader.shutdown();
        }
        if (packetWriter != null)
        {
            packetWriter.shutdown();
        }
        // Set after the writer has had its chance to drain and before the socket closes, so a
        // writer failure caused by the close sees isClosed() and is not reported. A null socket's
        // failure is swallowed by the catch.
        closed = true;
        try
        {
            socket.close();
        }
        catch (Exception exception) { }
        connected = false;
    }

    public void connect()
        throws NetworkException, IOException
    {
        if (endpoints == null || endpoints.size() == 0)
        {
            throw new NetworkException.NoServersException();
        }
        Iterator iterator = endpoints.iterator();
        LinkedList linkedlist = new LinkedList();
        // Try each endpoint in turn until one accepts the connection
        while (iterator.hasNext())
        {
            ServerEndpoint serverendpoint = (ServerEndpoint)iterator.next();
            String s = serverendpoint.getHost();
            int i = serverendpoint.getPort();
            Exception exception;
            try
            {
                socket = new Socket();
                // Each attempt uses a fresh Socket with an 8000 ms connect timeout. With endpoints
                // A and B, if A fails and B accepts, A is kept with its exception and B's streams
                // are used; if both fail, NoServersException carries [A, B].
                socket.connect(new InetSocketAddress(s, i), 8000);
                exception = null;
            }
            catch (Exception exception1)
            {
                exception = exception1;
            }
            if (exception != null)
            {
                serverendpoint.setException(exception);
                linkedlist.add(serverendpoint);
                if (!iterator.hasNext())
                {
                    throw new NetworkException.NoServersException(linkedlist);
                }
                continue;
            }
            String s1 = serverendpoint.getHost();
            int j = serverendpoint.getPort();
            (new StringBuilder()).append("CONNECT ").append(s1).append(" : ").append(j);
            // Reads on this socket throw SocketTimeoutException after 16000 ms without data;
            // Nagle's algorithm is disabled so small packets go out at once.
            socket.setSoTimeout(16000);
            socket.setTcpNoDelay(true);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            break;
        }
        closed = false;
        startThreads();
    }

    public void connectTo(List list)
        throws NetworkException, IOException
    {
        // A null list is ignored without connecting; otherwise the endpoint list is replaced, not
        // appended to.
        if (list != null)
        {
            endpoints.clear();
            endpoints.addAll(list);
            connect();
        }
    }

    public synchronized boolean disconnect()
    {
        // Returns false without notifying listeners when not connected, so a repeated call does
        // nothing.
        if (!isConnected())
        {
            return false;
        } else
        {
            closeSocket();
            listeners.notifyClosed();
            return true;
        }
    }

    public InputStream getInputStream()
    {
        return inputStream;
    }

    public OutputStream getOutputStream()
    {
        return outputStream;
    }

    public long getTimeout()
    {
        return timeout;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public boolean isClosed()
    {
        return closed;
    }

    public synchronized void handleError(Exception exception)
    {
        // When the reader reports done and the writer is stopped, or they don't exist, the error
        // is dropped; otherwise the connection closes and listeners get the exception. Being
        // synchronized with disconnect keeps the two from closing at once.
        if ((packetReader == null || packetReader.done) && (packetWriter == null || packetWriter.stopped))
        {
            return;
        } else
        {
            closeSocket();
            listeners.notifyClosedOnError(exception);
            return;
        }
    }

    protected void dispatchPacket(Packet packet)
    {
        listeners.notifyPacket(packet);
    }

    public void sendAsync(Packet packet)
        throws NetworkException.NotConnectedException
    {
        if (!isConnected() || handler == null)
        {
            throw new NetworkException.NotConnectedException();
        }
        if (packet == null)
        {
            throw new NullPointerException("Packet is null.");
        } else
        {
            Message message = handler.obtainMessage();
            // 0 is the only code WriterHandler acts on; the queue put runs on the handler thread,
            // so the caller returns without waiting on the queue.
            message.what = 0;
            message.obj = packet;
            handler.sendMessage(message);
            return;
        }
    }

    private final long timeout;
    protected ConnectionListeners listeners;
    Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    PacketWriter packetWriter;
    PacketReader packetReader;
    List endpoints;
    private volatile boolean connected;
    private volatile boolean closed;
    private WriterHandler handler;

    private static class WriterHandler extends Handler
    {

        /**
         * Send failures, such as NotConnectedException once the writer is stopped, are printed and
         * the packet is dropped.
         */
        public void handleMessage(Message message)
        {
            if (message.what == 0)
            {
                Packet packet = (Packet)message.obj;
                try
                {
                    writer.sendPacket(packet);
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
            }
        }

        private final PacketWriter writer;

        public WriterHandler(Looper looper, PacketWriter packetwriter)
        {
            super(looper);
            writer = packetwriter;
        }
    }

}

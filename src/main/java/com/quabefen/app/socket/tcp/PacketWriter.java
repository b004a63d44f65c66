/*
 * Serializes outgoing packets onto the connection's output stream from one background thread.
 * sendPacket puts packets on a queue, and the thread started by start() takes them in order,
 * writing DelimitedPacket instances through their message and other packets as raw bytes.
 * initialize() must run before start(); the constructor calls it, and a later call swaps in a new
 * thread and the connection's current stream. shutdown() stops the loop and waits briefly on the
 * closed flag, which the thread sets after draining the queue and closing the stream.
 */
package com.quabefen.app.socket.tcp;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class PacketWriter
{

    protected PacketWriter(SocketConnection socketconnection)
    {
        queue = new PacketQueue(500, true);
        closed = new AtomicBoolean(false);
        connection = socketconnection;
        initialize();
    }

    /**
     * Returns null when stopped or when the blocking take is interrupted, so the caller's loop
     * re-checks its conditions instead of writing.
     */
    private Packet nextPacket()
    {
        if (stopped)
        {
            return null;
        }
        Packet packet = null;
        try
        {
            packet = (Packet)queue.take();
        }
        catch (InterruptedException interruptedexception)
        {
            return packet;
        }
        return packet;
    }

    /**
     * The thread argument lets the loop notice when initialize() has installed a newer thread, so
     * this one can end.
     */
    private void runWriter(Thread thread)
    {
        try
        {
            while (!stopped && writerThread == thread)
            {
                Packet packet1 = nextPacket();
                if (packet1 != null)
                {
                    if (packet1 instanceof DelimitedPacket)
                    {
                        writeDelimited((DelimitedPacket)packet1);
                    } else
                    {
                        outputStream.write(packet1.getBytes());
                    }
                    // Flushing only once the queue is empty lets a burst of queued packets go out
                    // in one flush instead of one per packet.
                    if (queue.isEmpty())
                    {
                        outputStream.flush();
                    }
                }
            }
            // A thread replaced by initialize() leaves the queue and the stream to the new writer
            if (writerThread != thread)
            {
                return;
            }
            // Write out whatever is still queued before the stream is closed
            try
            {
                while (!queue.isEmpty())
                {
                    Packet packet2 = (Packet)queue.remove();
                    if (packet2 instanceof DelimitedPacket)
                    {
                        writeDelimited((DelimitedPacket)packet2);
                    } else
                    {
                        outputStream.write(packet2.getBytes());
                    }
                }
                outputStream.flush();
            }
            catch (Exception exception)
            {
            }
            queue.clear();
            try
            {
                outputStream.flush();
            }
            catch (Exception exception3) { }
            finally
            {
                try
                {
                    outputStream.close();
                }
                catch (Exception exception4) { }
            }
            // closed is set before notify, and shutdown() checks it under the same lock before
            // waiting, so the wake-up is not missed whichever thread gets there first.
            closed.set(true);
            synchronized (closed)
            {
                closed.notify();
            }
        }
        catch (Exception exception2)
        {
            // A failure after shutdown or after the connection closed is dropped; otherwise the
            // writer stops itself before reporting. Because this thread is the one that would set
            // closed, shutdown() here waits its full connection timeout, 10 ms with
            // SocketConnection's value.
            if (!stopped && !connection.isClosed())
            {
                shutdown();
                connection.handleError(exception2);
            }
        }
    }

    private void writeDelimited(DelimitedPacket delimitedpacket)
        throws IOException
    {
        // With no stream set, the packet is taken from the queue but not written.
        if (outputStream != null)
        {
            long l = System.currentTimeMillis();
            (new StringBuilder()).append("writePacketToServer start:").append(delimitedpacket.getTag());
            delimitedpacket.message.writeDelimitedTo(outputStream);
            (new StringBuilder()).append("writePacketToServer end:").append(delimitedpacket.getTag()).append(",cost:").append(System.currentTimeMillis() - l);
        }
    }

    /**
     * Keeps the same queue and closed flag; the new thread is created but not started, so start()
     * must follow.
     */
    protected void initialize()
    {
        outputStream = connection.getOutputStream();
        stopped = false;
        closed.set(false);
        queue.start();
        writerThread = new Thread() {

            public void run()
            {
                runWriter(this);
            }

        };
        writerThread.setName("Smack Packet Writer");
        writerThread.setDaemon(true);
    }

    public void sendPacket(Packet packet)
        throws NetworkException.NotConnectedException
    {
        if (stopped)
        {
            throw new NetworkException.NotConnectedException();
        }
        try
        {
            StringBuilder stringbuilder = (new StringBuilder()).append("sendPacket:queue:");
            int i = queue.size();
            stringbuilder.append(i);
            queue.put(packet);
            return;
        }
        catch (InterruptedException interruptedexception)
        {
            throw new NetworkException.NotConnectedException();
        }
    }

    public void shutdown()
    {
        // stopped is set first so nextPacket and sendPacket see it; the wait is bounded by
        // connection.getTimeout(), so shutdown returns even if the thread never sets closed.
        stopped = true;
        queue.shutdown();
        synchronized (closed)
        {
            if (!closed.get())
            {
                long l = connection.getTimeout();
                try
                {
                    closed.wait(l);
                }
                catch (InterruptedException interruptedexception) { }
            }
        }
    }

    public void start()
    {
        writerThread.start();
    }

    /**
     * Serves both as the drained-and-closed flag and as the monitor shutdown() waits on.
     */
    AtomicBoolean closed;
    private final SocketConnection connection;
    private final PacketQueue queue;
    volatile boolean stopped;
    private volatile Thread writerThread;
    private OutputStream outputStream;

}

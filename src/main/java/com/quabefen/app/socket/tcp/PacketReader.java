/*
 * Runs a loop on a daemon thread that decodes a varint length, reads that many bytes and parses
 * them into a message, passing each to the connection's dispatchPacket. The done flag, set by
 * shutdown or by the first error, stops the loop. readByte and the body read check it when the
 * socket times out, so shutdown takes effect at the next timeout. A failure is reported once
 * through handleError, unless the reader was already stopping or the connection is closed.
 */
package com.quabefen.app.socket.tcp;

import com.auvchat.proto.base.AuvMessage;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

/**
 * Reads varint-length-delimited AuvMessage.Message frames from the connection's stream on its own
 * thread and hands each to the connection as a DelimitedPacket. A read timeout only means the line
 * was quiet: the read goes on where it stopped.
 */
public class PacketReader
{

    protected PacketReader(SocketConnection socketconnection)
        throws NetworkException
    {
        connection = socketconnection;
        initialize();
    }

    /**
     * Takes the connection's current stream, so the same reader can be reused after a reconnect;
     * the new thread runs only after start().
     */
    protected void initialize()
        throws NetworkException
    {
        inputStream = connection.getInputStream();
        if (inputStream == null)
        {
            throw new NetworkException("No input stream");
        }
        done = false;
        readerThread = new Thread() {

            public void run()
            {
                runReader(this);
            }

        };
        readerThread.setName("Smack Packet Reader");
        readerThread.setDaemon(true);
    }

    public void start()
    {
        readerThread.start();
    }

    public void shutdown()
    {
        done = true;
    }

    private void runReader(Thread thread)
    {
        try
        {
            // Comparing with readerThread makes an old thread exit once initialize has made a new
            // one.
            while (!done && readerThread == thread)
            {
                AuvMessage.Message message = readMessage();
                if (message == null)
                {
                    // A null frame means done was set; the loop condition then ends the thread.
                    continue;
                }
                connection.dispatchPacket(new DelimitedPacket(message));
            }
        }
        catch (Exception exception)
        {
            if (!done && !connection.isClosed())
            {
                // Setting done first lets handleError run only once for this reader.
                done = true;
                connection.handleError(exception);
            }
        }
    }

    /**
     * Returns null when the reader was stopped while waiting for a frame.
     */
    private AuvMessage.Message readMessage()
        throws IOException
    {
        int length = 0;
        int shift = 0;
        while (true)
        {
            int b = readByte();
            if (b < 0)
            {
                return null;
            }
            // Seven bits per byte, lowest group first: bytes 0xAC 0x02 give 0x2C | 0x02 << 7 = 44
            // + 256 = 300.
            length |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0)
            {
                break;
            }
            shift += 7;
            // A fifth byte that still has its high bit set pushes shift to 35, so a length never
            // takes more than five bytes.
            if (shift > 28)
            {
                throw new IOException("Malformed frame length");
            }
        }
        byte[] frame = new byte[length];
        int read = 0;
        while (read < length)
        {
            int n;
            try
            {
                n = inputStream.read(frame, read, length - read);
            }
            catch (SocketTimeoutException timeout)
            {
                // In the middle of a frame, a timeout resumes at offset read unless the reader was
                // stopped, in which case the partial frame is dropped.
                if (done)
                {
                    return null;
                }
                continue;
            }
            if (n < 0)
            {
                throw new EOFException("Connection closed by server");
            }
            read += n;
        }
        return AuvMessage.Message.parseFrom(frame);
    }

    private int readByte()
        throws IOException
    {
        while (!done)
        {
            int b;
            try
            {
                b = inputStream.read();
            }
            catch (SocketTimeoutException timeout)
            {
                continue;
            }
            if (b < 0)
            {
                throw new EOFException("Connection closed by server");
            }
            return b;
        }
        // -1 is returned only after done is set; end of stream throws instead.
        return -1;
    }

    volatile boolean done;
    private final SocketConnection connection;
    private InputStream inputStream;
    private Thread readerThread;

}

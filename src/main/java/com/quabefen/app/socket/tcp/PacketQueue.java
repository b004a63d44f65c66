/*
 * Wraps an ArrayBlockingQueue in one monitor, so producers and consumers wait on this object
 * rather than on the inner queue. Every change of contents or of the shutdown flag ends with
 * notifyAll, which wakes both waiting putters and waiting takers. Each of them then rechecks its
 * loop condition.
 */
package com.quabefen.app.socket.tcp;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A bounded blocking queue that can be shut down: once shut down, put and take throw
 * InterruptedException instead of blocking, until start() opens it again.
 */
public class PacketQueue
{

    public PacketQueue(int capacity, boolean fair)
    {
        queue = new ArrayBlockingQueue<>(capacity, fair);
    }

    public synchronized void start()
    {
        shutdown = false;
    }

    public synchronized void shutdown()
    {
        shutdown = true;
        notifyAll();
    }

    public synchronized void put(Object packet) throws InterruptedException
    {
        // offer returns false while the queue is full, so the putter sleeps until a take, remove,
        // clear or shutdown wakes it.
        while (!shutdown && !queue.offer(packet))
        {
            wait();
        }
        if (shutdown)
        {
            throw new InterruptedException("queue shut down");
        }
        notifyAll();
    }

    public synchronized Object take() throws InterruptedException
    {
        Object packet = null;
        while (!shutdown && (packet = queue.poll()) == null)
        {
            wait();
        }
        if (packet == null)
        {
            throw new InterruptedException("queue shut down");
        }
        notifyAll();
        return packet;
    }

    public synchronized Object remove()
    {
        // Unlike take, this does not wait: on an empty queue ArrayBlockingQueue.remove throws
        // NoSuchElementException.
        Object packet = queue.remove();
        notifyAll();
        return packet;
    }

    public synchronized boolean isEmpty()
    {
        return queue.isEmpty();
    }

    public synchronized int size()
    {
        return queue.size();
    }

    public synchronized void clear()
    {
        queue.clear();
        notifyAll();
    }

    private final ArrayBlockingQueue<Object> queue;
    private boolean shutdown;

}

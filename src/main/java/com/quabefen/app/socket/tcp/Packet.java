package com.quabefen.app.socket.tcp;

/**
 * One unit of output for PacketWriter; a plain packet is written as its bytes.
 */
public class Packet
{

    public Packet(byte[] bytes)
    {
        this.bytes = bytes;
    }

    public byte[] getBytes()
    {
        return bytes;
    }

    private final byte[] bytes;

}

package com.quabefen.app.socket.tcp;

import com.auvchat.proto.base.AuvMessage;

/**
 * A protobuf message that PacketWriter writes varint-length-delimited.
 */
public class DelimitedPacket extends Packet
{

    public DelimitedPacket(AuvMessage.Message message)
    {
        super(null);
        this.message = message;
    }

    @Override
    public byte[] getBytes()
    {
        return message.toByteArray();
    }

    /**
     * category/type/seqno, the message's identity in the logs.
     */
    public String getTag()
    {
        return message.getMessageCate() + "/" + message.getMessageType() + "/" + message.getSeqno();
    }

    public final AuvMessage.Message message;

}

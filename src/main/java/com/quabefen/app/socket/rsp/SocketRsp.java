package com.quabefen.app.socket.rsp;

import android.widget.Toast;

import com.auvchat.proto.base.AuvMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import app.message.SocketConnection;

/**
 * The server's reply to one socket request.
 */
public class SocketRsp {

    private final AuvMessage.Message message;

    public SocketRsp(AuvMessage.Message message) {
        this.message = message;
    }

    public AuvMessage.Message getMessage() {
        return message;
    }

    /**
     * The reply's payload as the given type, or null when it is another type.
     */
    public <T extends Message> T getRsp(Class<T> clazz) {
        if (message == null || !message.getMessageObject().is(clazz)) {
            return null;
        }
        try {
            return message.getMessageObject().unpack(clazz);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Every reply begins with code and msg, so any payload reads as a CommonRsp; null when there
     * is no payload.
     */
    public AuvMessage.CommonRsp getCommonRsp() {
        if (message == null || !message.hasMessageObject()) {
            return null;
        }
        try {
            return AuvMessage.CommonRsp.parseFrom(message.getMessageObject().getValue());
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Shows the server's message when the code is not 0. Returns true when it did (the request
     * failed).
     */
    public boolean showCommonRspFailMsg() {
        AuvMessage.CommonRsp rsp = getCommonRsp();
        if (rsp == null || rsp.getCode() == 0) {
            return false;
        }
        SocketConnection.getInstance().showToast(rsp.getMsg());
        return true;
    }

}

/*
 * Carries the reason a socket request failed and turns it into a message the user can be shown.
 */
package app.message;

import android.content.Context;

import com.quabefen.app.R;

public class SocketRequestException extends Exception {

    private final RequestStatus status;

    public SocketRequestException(RequestStatus status) {
        this.status = status;
    }

    public RequestStatus getStatus() {
        return status;
    }

    /**
     * Timeouts get the connecting-timeout string; every other status, including no connection or
     * no auth, gets the generic network-error string.
     */
    public String getToastString(Context context) {
        String msg;
        switch (status) {
            case STATUS_TIMEOUT:
                msg = context.getString(R.string.uiva_string_connecting_timeout);
                break;
            default:
                msg = context.getString(R.string.uiva_string_network_error);
        }
        return msg;
    }

    @Override
    public String toString() {
        return "SocketReqException{" +
                "status=" + status +
                '}';
    }

    public enum RequestStatus {
        STATUS_TIMEOUT,
        STATUS_NO_CONNECTION,
        STATUS_NETWORK_UNAVALIABLE,
        STATUS_NOT_AUTH,
        STATUS_PARAM_EXCEPTION,
        STATUS_UNKONWN,
    }

}

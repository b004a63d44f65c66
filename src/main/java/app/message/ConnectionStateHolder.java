/*
 * Holds one unchangeable connection state: disconnected, connected, failed or connecting.
 */
package app.message;

public class ConnectionStateHolder {

    private final ConnectState state;

    public ConnectionStateHolder(ConnectState state) {
        this.state = state;
    }

    public ConnectState getState() {
        return state;
    }

    public enum ConnectState {
        DISCONNECTED,

        CONNECTED,
        CONNECT_FAILED,

        CONNECTING,
    }

}

package logfacade;

/**
 * Default logger disregarding all log messages.
 */
public class NoOpLogger implements LogFacade.LogSink {
    @Override
    public void log(String message) {
        // no-op
    }

    @Override
    public void flush() {
        // no-op
    }

    /**
     * Returning false lets callers skip building messages that would be discarded.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }
}

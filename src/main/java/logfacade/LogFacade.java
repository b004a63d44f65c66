package logfacade;

/**
 * A very simple log facade. A real implementation may be configured to route messages
 * to android log, a file, or some network logger.
 */
public abstract class LogFacade {
    /**
     * A shared marker handle with no behaviour.
     */
    public static final LogHandle NO_OP = new NullLogger();

    private static volatile LogSink delegate = null;

    public static void log(String message) {
        getDelegate().log(message);
    }

    public static void flush() {
        getDelegate().flush();
    }

    /**
     * Double-checked locking. The volatile field makes the sink installed inside the lock visible
     * to threads that skip the lock.
     */
    private static LogSink getDelegate() {
        if (delegate == null) {
            synchronized (LogFacade.class) {
                if(delegate == null) {
                    // Only the no-op logger is used as delegate.
                    delegate = new NoOpLogger();
                }
            }
        }
        return delegate;
    }

    /**
     * Method may be called to check if any delegate is enabled. If not, some costly message
     * construction can be omitted by code running on a performance critical path.
     * @return <code>true</code> if this facade will do something with an message,
     * <code>false</code> otherwise.
     */
    public static boolean isEnabled() {
        // The delegate is only ever set to NoOpLogger, so this returns false.
        return getDelegate().isEnabled();
    }

    public interface LogHandle {}

    private static final class NullLogger implements LogHandle {}

    public interface LogSink {
        void log(String message);

        void flush();

        boolean isEnabled();
    }
    
    public LogFacade() {}
}

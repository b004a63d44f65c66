package event;

/**
 * The app's event bus, over greenrobot's EventBus. Every instance delivers through the one
 * process-wide bus, so subscribers registered here also get events posted on
 * org.greenrobot.eventbus.EventBus.getDefault(). Subscriber methods carry
 * org.greenrobot.eventbus.Subscribe. Registering an object without such a method, or registering
 * it twice, throws EventBusException.
 */
public class EventBus {
    private final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();

    public <T> void post(T event) {
        bus.post(event);
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }
}

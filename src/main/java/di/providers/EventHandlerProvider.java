/*
 * Returns a new EventHandler from each c() call, while InstanceHolder keeps one shared provider.
 */
package di.providers;

public final class EventHandlerProvider implements a6.a_2 {
    @Override
    public Object c() {
        return new EventHandler();
    }

    public static final class InstanceHolder {
        public static final EventHandlerProvider INSTANCE = new EventHandlerProvider();
    }
}

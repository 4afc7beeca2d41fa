/*
 * Returns a new ObserverListener from each c() call, while InstanceHolder keeps one shared
 * provider.
 */
package di.providers;

public final class ListenerProvider implements a6.a_2 {
    @Override
    public Object c() {
        return new ObserverListener();
    }

    public static final class InstanceHolder {
        public static final ListenerProvider INSTANCE = new ListenerProvider();
    }
}

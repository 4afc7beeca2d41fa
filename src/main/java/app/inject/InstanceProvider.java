/*
 * Provider that returns the value it was constructed with on every get call.
 */
package app.inject;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider {
    public final T value;

    public InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}

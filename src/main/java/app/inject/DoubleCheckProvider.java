package app.inject;

import javax.inject.Provider;

/**
 * Calls the delegate at most once and hands the cached result to every later get call, from any
 * thread.
 */
public final class DoubleCheckProvider<T> implements Provider<T> {
  /**
   * Sentinel for "not computed yet", kept apart from null so a null result is cached too and the
   * delegate is not called again.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /** Fails when an instance was already stored and differs from the new one. */
  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + currentInstance
              + " & "
              + newInstance
              + ". This is likely "
              + "due to a circular dependency.");
    }
    return newInstance;
  }

  @Override
  @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
  public T get() {
    Object result = instance;
    // Lock-free fast path: the volatile read sees a result stored by another thread without taking
    // the monitor.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        // Read again under the lock, since another thread may have stored the result between the
        // first check and here.
        if (result == UNINITIALIZED) {
          result = delegate.get();
          /* Check whether the call to delegate.get() has re-entrantly set the instance. */
          reentrantCheck(instance, result);

          // Stored before the delegate is dropped; once instance is set, no call reaches
          // delegate.get() again.
          instance = result;
          /* Null out the reference to the provider. It is never needed again. */
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}

/*
 * Wraps a provider so that its first non-null result is kept and returned by every later get.
 */
package provision;

/**
 * Provides what its delegate provides first, every time.
 */
public final class ScopedProviders implements Provider {
    public final Provider delegate;
    public Object instance;

    public ScopedProviders(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Provider delegate) {
        return new ScopedProviders(delegate);
    }

    @Override
    public synchronized Object get() {
        // get is synchronized, so concurrent first calls create only one instance. A null from the
        // delegate is not kept, and the delegate is asked again on the next call.
        if (instance == null) {
            instance = delegate.get();
        }
        return instance;
    }
}

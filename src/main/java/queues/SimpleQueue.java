package queues;

/**
 * Minimal queue; null elements are not allowed, so poll returns null when empty.
 */
public interface SimpleQueue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}

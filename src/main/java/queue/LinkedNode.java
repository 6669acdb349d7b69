package queue;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Node of the linked queue: holds one element, and the reference is its successor.
 */
public final class LinkedNode extends AtomicReference<LinkedNode> {
    public Object value;
}

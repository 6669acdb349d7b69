package stream;

import rx.SingleObserver;

/**
 * Something that delivers one result to an observer.
 */
public interface Source {
    void subscribe(SingleObserver observer);
}

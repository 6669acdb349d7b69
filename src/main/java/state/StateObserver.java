package state;

/**
 * A test on a value, such as whether a state or item is wanted.
 */
public interface StateObserver {

    boolean test(Object value);
}

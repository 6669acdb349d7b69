package functions;

/**
 * Takes a value.
 */
public interface Sink {
    void accept(Object value);
}

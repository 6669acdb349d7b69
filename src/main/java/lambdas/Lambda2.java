package lambdas;

/**
 * A function of two arguments.
 */
public interface Lambda2 {
    Object nextRange(Object first, Object second);
}

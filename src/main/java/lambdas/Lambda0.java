package lambdas;

/**
 * A function of no arguments.
 */
public interface Lambda0 {
    Object get();
}

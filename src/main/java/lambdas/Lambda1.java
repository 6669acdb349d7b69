package lambdas;

/**
 * A function of one argument.
 */
public interface Lambda1 {
    Object dispatch(Object value);
}

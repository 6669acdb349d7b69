package functions;

/**
 * Maps one value to another under the name transform, so a Mapper also serves as a Function.
 */
public interface Mapper extends Function {
    Object transform(Object value);

    @Override
    default Object apply(Object value) {
        return transform(value);
    }
}

package internal;

/**
 * Null check of the reactive classes: a null value throws with the given message.
 */
public final class ObjectHelper {

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

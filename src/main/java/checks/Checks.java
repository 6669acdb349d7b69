/*
 * Static null checks that throw NullPointerException with a message naming the parameter or
 * expression, plus a lateinit failure and a null-aware equality test.
 */
package checks;

/**
 * Null checks of the Kotlin runtime: each throws when its value is null.
 */
public final class Checks {

    public static void paramNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void argNotNull(Object value, String name) {
        // Uses the same check and message as paramNotNull.
        paramNotNull(value, name);
    }

    public static void valueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void lateinitMissing(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a null never equals a non-null; otherwise the first value's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }
}

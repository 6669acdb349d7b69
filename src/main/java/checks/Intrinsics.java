package checks;

/**
 * The same null checks as {@link Checks}, under the names that Dispatcher calls.
 */
public final class Intrinsics {

    public static void checkNotNullParameter(Object value, String name) {
        Checks.paramNotNull(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Checks.valueNotNull(value, expression);
    }

    public static void checkNotNull(Object value) {
        Checks.notNull(value);
    }
}

package app.nullcheck;

import checks.Checks;

/**
 * The same null checks as {@link Checks}, under the names that the app.dialog classes call.
 */
public final class NullChecks {

    public static void checkExpression(Object value, String expression) {
        Checks.valueNotNull(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        Checks.paramNotNull(value, name);
    }

    public static void checkNotNull(Object value) {
        Checks.notNull(value);
    }

    public static void throwUninitialized(String name) {
        Checks.lateinitMissing(name);
    }
}

package values;

/**
 * The result of a function that returns nothing.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}

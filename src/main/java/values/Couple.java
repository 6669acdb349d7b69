/*
 * Holds two values together, fixed once made; either may be null.
 */
package values;

/**
 * A pair of values.
 */
public final class Couple {
    public final Object first;
    public final Object second;

    public Couple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

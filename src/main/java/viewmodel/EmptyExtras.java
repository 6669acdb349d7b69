/*
 * One shared Extras whose map starts empty; the private constructor keeps it the only instance.
 */
package viewmodel;

/**
 * Extras holding nothing.
 */
public final class EmptyExtras extends Extras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}

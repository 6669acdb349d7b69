package errors;

/**
 * Carries several errors at once: the first is the cause, the others are suppressed.
 */
public final class CompositeException extends RuntimeException {

    public CompositeException(Throwable... errors) {
        super(errors.length + " exceptions occurred", errors[0]);
        for (int i = 1; i < errors.length; i++) {
            addSuppressed(errors[i]);
        }
    }
}

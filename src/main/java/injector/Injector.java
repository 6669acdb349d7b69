package injector;

/**
 * Fills the fields of an activity or fragment.
 */
public interface Injector {
    void inject(Object target);
}

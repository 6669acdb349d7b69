package features;

/**
 * Acts when the user turns a feature on or off.
 */
public interface ToggleHandler {
    void onToggled(Feature feature, boolean enabled);
}

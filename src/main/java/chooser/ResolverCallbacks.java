package chooser;

/**
 * What the user does on the chooser.
 */
public interface ResolverCallbacks {
    void onTargetSelected(DisplayActivityInfo target);

    void onCancel();

    void onActionButtonClicked(boolean always);

    void onUnshort();
}

package resolve;

/**
 * Gets the apps that can open a link.
 */
public interface ResolveCallback {
    void onResolved(ResolveResult result);

    void onReset();
}

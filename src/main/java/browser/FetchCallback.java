package browser;

/**
 * Told when a page could not be fetched.
 */
public interface FetchCallback {
    void onFailure();
}

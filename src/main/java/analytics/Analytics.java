package analytics;

/**
 * The app's analytics.
 */
public interface Analytics {
}

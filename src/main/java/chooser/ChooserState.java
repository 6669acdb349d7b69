package chooser;

/**
 * The state of a chooser screen.
 */
public final class ChooserState {
}

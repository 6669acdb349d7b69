package state;

/**
 * A screen's state at one moment; a screen's own state class extends it.
 */
public class ViewState {
}

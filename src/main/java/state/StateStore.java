package state;

/**
 * Holds a screen's current state and the listener told of each new one (DispatchingHandler kind
 * 17 stores, then tells).
 */
public final class StateStore {
    public ViewState state;
    public final StateListener listener;

    public StateStore(StateListener listener) {
        this.listener = listener;
    }
}

package state;

public interface StateListener {

    // Called after the store holds the new state.
    void onState(ViewState state);
}

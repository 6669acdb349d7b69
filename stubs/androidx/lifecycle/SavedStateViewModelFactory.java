// Stand-in for androidx.lifecycle.SavedStateViewModelFactory, with its lifecycle and saved-state
// registry; this app makes none.
package androidx.lifecycle;

public abstract class SavedStateViewModelFactory implements ViewModelProvider.Factory {
    public Object lifecycle;
    public Object savedStateRegistry;
}

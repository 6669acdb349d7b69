// Stand-in for androidx.lifecycle.SavedStateViewModelFactory, with its lifecycle (f) and
// saved-state registry (g); this app makes none.
package androidx.lifecycle;

public abstract class J_2 implements ViewModelProvider.Factory {
    public Object f;
    public Object g;
}

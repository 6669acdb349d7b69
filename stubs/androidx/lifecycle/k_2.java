// Stand-in for androidx.lifecycle.LegacySavedStateHandleController: a keeps no saved state here,
// so a model fetched again has nothing to re-attach.
package androidx.lifecycle;

public final class k_2 {
    public static void a(ViewModel model, Object registry, Object lifecycle) {
    }
}

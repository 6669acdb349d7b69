// Stand-in for androidx.lifecycle.LegacySavedStateHandleController: it keeps no saved state here,
// so a model fetched again has nothing to re-attach.
package androidx.lifecycle;

public final class LegacySavedStateHandleController {
    public static void attachHandleIfNeeded(ViewModel model, Object registry, Object lifecycle) {
    }
}

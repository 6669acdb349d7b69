package chooser;

import android.content.Intent;

import disposal.DisposableSet;

/**
 * The link being resolved, and the loading of its apps, which release cancels.
 */
public final class ResolverModel {
    public final Intent sourceIntent;
    public final DisposableSet disposables = new DisposableSet();

    public ResolverModel(Intent sourceIntent) {
        this.sourceIntent = sourceIntent;
    }

    public void release() {
        disposables.dispose();
    }
}

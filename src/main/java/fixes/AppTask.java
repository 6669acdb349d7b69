/*
 * Callable that loads one app entry through the given AppLoader and returns the loader's result,
 * so the load can run on whichever executor calls it.
 */
package fixes;

import loader.AppLoader;

import records.AppEntry;

import java.util.concurrent.Callable;

/**
 * Kind 1 loads the app's label and icon.
 */
public final class AppTask implements Callable {
    public final AppLoader loader;
    public final AppEntry app;
    public final int kind;

    public AppTask(AppLoader loader, AppEntry app, int kind) {
        this.loader = loader;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return loader.load(app);
    }
}

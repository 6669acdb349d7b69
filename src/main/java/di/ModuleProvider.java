package di;

import provision.Provider;

/**
 * Provides what the module gives under the id: 3 the package manager, others the preferences.
 */
public final class ModuleProvider implements Provider {
    public final AppModule module;
    public final int id;

    public ModuleProvider(AppModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        return id == 3 ? AppModule.packageManager(module.app) : AppModule.sharedPreferences(module.app);
    }
}

package di;

import injection.ModuleSet;

import provision.Provider;

/**
 * The share screen's component: its modules, the screen and the package manager.
 */
public final class ShareComponent {
    public final ModuleSet modules;
    public final Provider activityProvider;
    public final Provider packageManagerProvider;

    public ShareComponent(ModuleSet modules, Provider activityProvider, Provider packageManagerProvider) {
        this.modules = modules;
        this.activityProvider = activityProvider;
        this.packageManagerProvider = packageManagerProvider;
    }
}

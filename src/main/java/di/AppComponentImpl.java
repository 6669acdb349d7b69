/*
 * Builds the app-wide providers from the App and injects targets by choosing a Dispatcher
 * constructor from each target's runtime type. The constructor creates the module, a provider of
 * the app instance, and two providers wrapped by ScopedProviders.of, built from SwitchingProvider
 * over that base with ids 0 and 2. One shared ModuleSet goes to the dispatchers that take modules.
 */
package di;

import analytics.SwitchingProvider;

import app.dispatch.Dispatcher;

import com.tasomaniac.openwith.App;
import com.tasomaniac.openwith.ShareToOpenWith;
import com.tasomaniac.openwith.settings.advanced.features.FeaturesListFragment;

import editing.TitleForm;

import injection.ModuleSet;

import injector.Injector;

import provision.InstanceProvider;
import provision.Provider;
import provision.ScopedProviders;

import settingsui.SettingsFragment;

/**
 * The app's component: it holds the app-wide providers and injects each screen through the
 * Dispatcher of that screen's kind.
 */
public final class AppComponentImpl implements Injector {
    public final App app;
    public final AppModule appModule;
    public final Provider baseProvider;
    public final Provider analyticsProvider;
    public final Provider storageProvider;
    public final ModuleSet modules = new ModuleSet();

    public AppComponentImpl(App app) {
        this.app = app;
        this.appModule = new AppModule(app);
        this.baseProvider = new InstanceProvider(app);
        this.analyticsProvider = ScopedProviders.of(new SwitchingProvider(baseProvider, 0));
        this.storageProvider = ScopedProviders.of(new SwitchingProvider(baseProvider, 2));
    }

    /**
     * The component serves as its own injector.
     */
    public Injector androidInjector() {
        return this;
    }

    @Override
    public void inject(Object target) {
        // The type checks run in order and the first match wins. ShareToOpenWith and
        // SettingsFragment get dispatchers with the shared module set, FeaturesListFragment gets
        // kind 7, TitleForm gets the component-only constructor, and any other target gets kind 0.
        Dispatcher injector;
        if (target instanceof ShareToOpenWith) {
            injector = new Dispatcher(this, modules, (ShareToOpenWith) target);
        } else if (target instanceof SettingsFragment) {
            injector = new Dispatcher(this, modules, (SettingsFragment) target);
        } else if (target instanceof FeaturesListFragment) {
            injector = new Dispatcher(this, target, 7);
        } else if (target instanceof TitleForm) {
            injector = new Dispatcher(this);
        } else {
            injector = new Dispatcher(this, target, 0);
        }
        injector.inject(target);
    }
}

package ui;

/**
 * The app-wide drawable cache; callers hold its monitor while they use it.
 */
public final class DrawableManager {
    public static DrawableManager instance;

    public final ResourceManager resourceManager = new ResourceManager();

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }
}

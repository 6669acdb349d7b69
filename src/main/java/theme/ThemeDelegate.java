package theme;

import java.util.HashSet;

/**
 * The night mode of the app, and the live delegates that apply it, held weakly.
 */
public abstract class ThemeDelegate {
    public static int nightMode = -100;
    public static final Object lock = new Object();
    public static final HashSet delegates = new HashSet();
}

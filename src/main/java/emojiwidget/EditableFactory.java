package emojiwidget;

import android.text.Editable;

/**
 * The one editable factory shared by every emoji-enabled EditText; Dispatcher(EditText) creates
 * it under LOCK.
 */
public final class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactory instance;
    // DynamicLayout's span watcher class, or null when the platform lacks it.
    public static Class watcherClass;
}

package intents;

import android.app.Activity;
import android.content.Intent;

public final class IntentHelper {

    /**
     * A copy of the intent for the chosen app, without this app's own extra.
     */
    public static Intent prepare(Activity activity, Intent raw) {
        Intent intent = new Intent(raw);
        intent.removeExtra("com.example.openwith.resolver.UNSHORT");
        return intent;
    }
}

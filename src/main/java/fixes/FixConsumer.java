package fixes;

import android.app.Activity;
import android.content.Intent;

import lambdas.Lambda1;

/**
 * Opens the chooser with the final link, and closes the redirect screen.
 */
public final class FixConsumer implements Lambda1 {
    public final Activity activity;

    public FixConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object dispatch(Object value) {
        activity.startActivity((Intent) value);
        activity.finish();
        return null;
    }
}

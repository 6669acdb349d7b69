package ops;

import base.BaseSupport;

/**
 * Gives the intent of the system screen where the user grants the setting.
 */
public final class Request extends CallableSource {

    public Request() {
        super(BaseSupport::settingsIntent);
    }
}

package app.support;

import android.content.Context;

import base.BaseSupport;

import flow.Operation;

/**
 * The intro's names for the setting of {@link BaseSupport}.
 */
public final class IntroSupport {

    public static boolean isEnabled(Context context) {
        return (Boolean) BaseSupport.pollState(context);
    }

    public static Operation enable(Context context) {
        return BaseSupport.createRequest(context);
    }
}

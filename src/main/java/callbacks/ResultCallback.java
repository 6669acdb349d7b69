package callbacks;

import android.content.Intent;

import actions.AvailabilityHandler;

import app.common.CommonUtils;

import com.tasomaniac.openwith.intro.IntroActivity;

import functions.Sink;

import resolve.ResolveCallback;
import resolve.ResolveResult;

import java.util.ArrayList;

/**
 * Takes an operation's result by kind: 0 the intro opens the setting's screen and closes, 1 a
 * Sink takes it, 2 the availability item opens the setting's screen and polls it, 3 a list
 * collects it, 4 a resolve callback gets it. An error goes to the app's error handler.
 */
public final class ResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(Object value, Throwable error) {
        if (error != null) {
            CommonUtils.reportError(error);
            return;
        }
        switch (kind) {
            case 0:
                IntroActivity intro = (IntroActivity) target;
                intro.startActivity((Intent) value);
                intro.finish();
                return;
            case 1:
                ((Sink) target).accept(value);
                return;
            case 2:
                AvailabilityHandler handler = (AvailabilityHandler) target;
                handler.activity().startActivity((Intent) value);
                handler.poll();
                return;
            case 3:
                ((ArrayList) target).add(value);
                return;
            default:
                ((ResolveCallback) target).onResolved((ResolveResult) value);
        }
    }
}

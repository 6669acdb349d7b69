package fixes;

import android.net.Uri;

import calls.HttpCall;

import lambdas.Lambda1;

import net.HttpResponse;

import ops.CallableSource;

/**
 * Steps of following a link's redirects: kind 0 tells whether the link is a web link, 1 gives the
 * call that follows its redirects, 2 gives a response's final link.
 */
public final class FixLambda implements Lambda1 {
    public final int kind;

    public FixLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object dispatch(Object value) {
        switch (kind) {
            case 0:
                String scheme = Uri.parse((String) value).getScheme();
                return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            case 1:
                return new CallableSource(new HttpCall((String) value));
            default:
                HttpResponse response = (HttpResponse) value;
                response.body.close();
                return response.url;
        }
    }
}

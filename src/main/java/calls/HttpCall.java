/*
 * Performs a GET that follows redirects by hand, opening one connection per hop, and returns the
 * response of the first hop that is not a redirect. call() only delegates to execute(), so the
 * request can run as a Callable.
 */
package calls;

import net.HttpBody;
import net.HttpResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * A GET of a link that follows its redirects; the response is that of the last link.
 */
public final class HttpCall implements Callable {
    public static final int MAX_REDIRECTS = 10;
    public final String url;

    public HttpCall(String url) {
        this.url = url;
    }

    public HttpResponse execute() throws IOException {
        URL current = new URL(url);
        // The bound is inclusive, so at most 11 requests are made: the first one plus 10
        // redirects. A redirect on the 11th request leaves the loop and throws.
        for (int i = 0; i <= MAX_REDIRECTS; i++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            // Any 3xx response without a Location header is returned like a final response. This
            // connection is not disconnected, because it is handed to the body.
            if (code / 100 != 3 || location == null) {
                return new HttpResponse(current.toString(), code, new HttpBody(connection));
            }
            connection.disconnect();
            current = new URL(current, location);
        }
        throw new IOException("Too many redirects: " + url);
    }

    @Override
    public Object call() throws IOException {
        return execute();
    }
}

/*
 * Tests the redirect-following screen and the operator that delivers a single value or error to an
 * observer. The first test serves a redirect chain from a local HttpServer and starts
 * RedirectFixActivity on its first URL. It waits for the activity to finish and checks that the
 * chooser it opens gets the final URL, and that once the server is stopped the link is passed on
 * as it came. The second test runs CallableSource results through OperatorSource with a callback
 * and a kind, and reads the first thing the Result observer recorded.
 */
package com.tasomaniac.openwith.redirect;

import android.content.Intent;
import android.net.Uri;
import com.sun.net.httpserver.HttpServer;
import com.tasomaniac.openwith.Settle;
import com.tasomaniac.openwith.resolver.ResolverActivity;
import disposables.Disposable;
import errors.CompositeException;
import fixes.FixCallback;
import flow.Operation;
import functions.Mapper;
import java.io.IOException;
import java.util.ArrayList;
import openwith.input.DispatchingHandler;
import ops.CallableSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.SingleObserver;
import tasks.OperatorSource;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedirectFixActivityTest {

    /**
     * Starts the activity on a VIEW intent for the link, waits until it finishes itself, and
     * returns the first activity it started, which both assertions treat as the chooser.
     */
    private static Intent chooserFor(String link) throws InterruptedException {
        RedirectFixActivity activity = Robolectric.buildActivity(RedirectFixActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Settle.until(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheChooserWithTheFinalLinkOrTheLinkAsItCame() throws Exception {
        // The specs chain /a to /b to /c through 301 and 302 answers, and the assertion below
        // expects the chooser to receive /c.
        HttpServer server = Settle.serve("/a 301 /b", "/b 302 /c", "/c 200 done");
        try {
            Intent chooser = chooserFor(Settle.url(server, "/a"));
            assertEquals(ResolverActivity.class.getName(), chooser.getComponent().getClassName());
            assertEquals(Settle.url(server, "/c"), chooser.getDataString());
        } finally {
            server.stop(0);
        }
        // With the server stopped the request cannot connect, yet the activity still opens the
        // chooser, now with the original URL unchanged.
        String closed = Settle.url(server, "/a");
        assertEquals(closed, chooserFor(closed).getDataString());
    }

    /**
     * Records what reaches the end of a chain.
     */
    static final class Result implements SingleObserver {
        /**
         * Holds values and errors in arrival order; run reads only the first entry.
         */
        final ArrayList<Object> values = new ArrayList<>();

        public void onSubscribe(Disposable disposable) {
        }

        public void onSuccess(Object value) {
            values.add(value);
        }

        public void onError(Throwable error) {
            values.add(error);
        }
    }

    /**
     * Subscribes a fresh Result and returns its first entry, so the source must deliver during
     * subscribe; with nothing delivered yet, get(0) throws IndexOutOfBoundsException.
     */
    private static Object run(Operation source, Object callback, int kind) {
        Result result = new Result();
        new OperatorSource(source, callback, kind).subscribe(result);
        return result.values.get(0);
    }

    @Test
    public void theObserversErrorPaths() {
        IOException error = new IOException("down");
        Operation failing = new CallableSource(() -> {
            throw error;
        });
        // Kind 1: the callback sees the error, which still goes on; a failing callback joins it.
        assertSame(error, run(failing, new DispatchingHandler(16, new FixCallback()), 1));
        CompositeException both = (CompositeException) run(failing, new DispatchingHandler(99, null), 1);
        assertSame(error, both.getCause());
        // Kind 2: a mapper that throws or gives null makes an error.
        Operation one = new CallableSource(() -> "one");
        assertTrue(run(one, (Mapper) value -> null, 2) instanceof NullPointerException);
        // Kind 2 maps the success value: "one" becomes "ONE".
        assertEquals("ONE", run(one, (Mapper) value -> ((String) value).toUpperCase(), 2));
        // Other kinds turn the error into a value; a null value is an error caused by it.
        assertEquals("fallback", run(failing, (Mapper) value -> "fallback", 3));
        assertSame(error, ((Throwable) run(failing, (Mapper) value -> null, 3)).getCause());
    }
}

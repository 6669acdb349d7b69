/*
 * Checks ShareToOpenWith from end to end. Shared text is searched for a link, and that link is
 * sent to the chooser. Once a target is chosen, the title form fetches the page and fills its
 * field with the page title. share builds the activity from a text/plain ACTION_SEND. formFor
 * fakes the chooser's result and waits with Settle until the form settles. The page tests run
 * against local pages.
 */
package com.tasomaniac.openwith;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import com.sun.net.httpserver.HttpServer;
import com.tasomaniac.android.widget.DelayedProgressBar;
import com.tasomaniac.openwith.resolver.ResolverActivity;
import editing.TitleForm;
import openwith.input.DispatchingHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareToOpenWithTest {

    private static ShareToOpenWith share(String text) {
        return Robolectric.buildActivity(ShareToOpenWith.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup().get();
    }

    @Test
    public void sendsTheLinkInTheTextToTheChooser() {
        // The link is taken out of the surrounding text across a line break, and a trailing comma
        // or period is not kept.
        ShareToOpenWith activity = share("see\nhttps://example.com/a today");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResolverActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse("https://example.com/a"), started.getData());
        for (String text : new String[] {"Read this:\nhttp://blog.example.com/post?id=3, then tell me", "at http://blog.example.com/post?id=3."}) {
            assertEquals(Uri.parse("http://blog.example.com/post?id=3"), shadowOf(share(text)).getNextStartedActivity().getData());
        }

        // Text without a link finishes the activity without starting anything.
        ShareToOpenWith noLink = share("nothing to open here");
        assertTrue(noLink.isFinishing());
        assertNull(shadowOf(noLink).getNextStartedActivity());
    }

    /**
     * The form for the chosen link, once its progress bar is hidden and its field holds the title.
     */
    private static TitleForm formFor(String url, String title) throws InterruptedException {
        ShareToOpenWith activity = share("open " + url);
        // The chooser's result carries the chosen ACTION_VIEW intent under RESULT_EXTRA_INTENT.
        // One idle then lets the form fragment appear at android.R.id.content.
        Intent chosen = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("RESULT_EXTRA_INTENT", chosen));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TitleForm form = (TitleForm) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Waits until the progress bar is dismissed and the field holds the expected title; for a
        // failing page that title is the empty string.
        Settle.until(() -> ((DelayedProgressBar) form.progressBar).dismissed && form.titleView.getText().toString().equals(title));
        return form;
    }

    @Test
    public void theChosenLinksPageTitleFillsTheForm() throws Exception {
        // One page has a title tag, one has only an og:title meta tag, and one answers 404.
        HttpServer server = Settle.serve("/page 200 <html>\n<head><title>Hello page</title></head>",
                "/og 200 <meta property=\"og:title\" content=\"Open graph\">", "/missing 404 gone");
        try {
            TitleForm form = formFor(Settle.url(server, "/page"), "Hello page");
            assertEquals("Hello page", form.titleView.getText().toString());
            assertEquals(View.GONE, form.progressBar.getVisibility());
            assertEquals("Open graph", formFor(Settle.url(server, "/og"), "Open graph").titleView.getText().toString());

            TitleForm failed = formFor(Settle.url(server, "/missing"), "");
            assertEquals("", failed.titleView.getText().toString());
            assertEquals(View.GONE, failed.progressBar.getVisibility());

            // A title arriving after the user typed one leaves the field alone.
            EditText title = form.titleView;
            title.setText("Mine");
            // Dispatching with 2 to the form delivers a fetched title, as the page fetch would,
            // after the user has typed one.
            new DispatchingHandler(2, form).dispatch("Fetched");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("Mine", title.getText().toString());
        } finally {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }
}

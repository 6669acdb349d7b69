/*
 * Receives shared text, takes the first web link in it, and starts ResolverActivity for that link
 * with request code 1. When the chooser returns RESULT_OK, the data string of the chosen intent
 * goes to a TitleForm fragment added over the content. Any other result, or text without a link,
 * finishes the activity.
 */
package com.tasomaniac.openwith;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import analytics.Analytics;

import com.tasomaniac.openwith.resolver.ResolverActivity;

import di.ShareComponent;

import editing.TitleForm;

import injector.Injector;

import openwith.input.DispatchingHandler;

import values.Couple;

/**
 * Takes shared text, sends the link in it to the chooser, then shows the add-to-home-screen form
 * for the app picked.
 */
public class ShareToOpenWith extends Activity {
    /**
     * Word separators for findLink: space, newline and tab.
     */
    public static final char[] DELIMITERS = {' ', '\n', '\t'};
    public Injector androidInjector;
    public Analytics analytics;
    public ShareComponent shareComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.inject(this, this);
        super.onCreate(savedInstanceState);
        // A restored instance returns here, so the chooser is started only on the first creation.
        if (savedInstanceState != null) {
            return;
        }
        String link = findLink(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        if (link == null) {
            finish();
            return;
        }
        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(link), this, ResolverActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        Intent chosen = data.getParcelableExtra("RESULT_EXTRA_INTENT");
        getFragmentManager().beginTransaction().add(android.R.id.content, TitleForm.of(chosen.getDataString())).commit();
    }

    /**
     * The first word of the text that is a web link, words being split at the delimiters, less
     * the sentence punctuation at its end.
     */
    public static String findLink(CharSequence text) {
        if (text == null) {
            return null;
        }
        DispatchingHandler delimiters = new DispatchingHandler(0, DELIMITERS);
        int start = 0;
        // Runs while start <= length, so empty text is still checked once. After the last word,
        // start is set past the end, which stops the loop.
        while (start <= text.length()) {
            Couple next = (Couple) delimiters.nextRange(text, start);
            // With no further delimiter the word runs to the end of the text. Otherwise next.first
            // is used as the delimiter's start index and next.second as its length.
            int end = next == null ? text.length() : (Integer) next.first;
            String word = text.subSequence(start, end).toString();
            if (word.startsWith("http://") || word.startsWith("https://")) {
                return word.replaceAll("[.,;:!?]+$", "");
            }
            start = next == null ? text.length() + 1 : end + (Integer) next.second;
        }
        return null;
    }
}

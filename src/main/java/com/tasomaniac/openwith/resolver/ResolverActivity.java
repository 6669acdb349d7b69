/*
 * Chooser activity that takes its starting intent without the component and resolves the apps for
 * that link on the io scheduler. The result is delivered on the main scheduler to an observer
 * built from the request and this activity. User actions go to a Dispatcher: a tapped row picks
 * its target, the unshort button calls onUnshort, and onDestroy reports a cancel. The observer is
 * held in the model's DisposableSet, so releasing the model disposes a pending load.
 */
package com.tasomaniac.openwith.resolver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dispatch.Dispatcher;
import app.helper.UtilityHolder;

import callbacks.ResultCallback;

import chooser.DisplayActivityInfo;
import chooser.ResolverModel;

import com.tasomaniac.openwith.R;

import host.ActivityHolder;

import ops.CallableSource;
import ops.CallbackObserver;

import operators.ScheduledOperation;

import resolve.ResolveRequest;
import resolve.ResolveResult;

import schedulers.MainHolder;
import schedulers.SchedulersHolder;

import java.util.ArrayList;

/**
 * The chooser: lists the apps that can open the link it was started with, and returns the one
 * picked.
 */
public class ResolverActivity extends Activity {
    public ResolverModel model;
    public Dispatcher callbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooser);
        // The component is cleared so the copy names only the link and not ResolverActivity
        // itself.
        Intent link = new Intent(getIntent()).setComponent(null);
        model = new ResolverModel(link);
        callbacks = new Dispatcher(this, model, 5);
        findViewById(R.id.unshort).setOnClickListener(v -> callbacks.onUnshort());
        ResolveRequest request = new ResolveRequest(this, link);
        CallbackObserver observer = new CallbackObserver(
                new ResultCallback(4, new UtilityHolder(this, new ActivityHolder(this), request, 0)));
        // Added to the model's set so that ResolverModel.release disposes the pending load.
        model.disposables.add(observer);
        new ScheduledOperation(new ScheduledOperation(new CallableSource(request), SchedulersHolder.ioScheduler, 1),
                MainHolder.instance, 0).subscribe(observer);
    }

    /**
     * Shows the preferred app first, then the others; tapping one picks it.
     */
    public void showResult(ResolveResult result) {
        ViewGroup list = findViewById(R.id.resolver_list);
        ArrayList items = new ArrayList(result.items);
        // The preferred app, when present, goes to index 0 ahead of the rest. The list is a copy,
        // so result.items is not changed.
        if (result.preferred != null) {
            items.add(0, result.preferred);
        }
        for (Object item : items) {
            DisplayActivityInfo info = (DisplayActivityInfo) item;
            // Each row uses the platform's single-line list item and is inflated unattached, so
            // the addView call below attaches it.
            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
            row.setText(info.label);
            // The icon goes on the start side. A null icon, as after parceling, leaves the row
            // without a drawable.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(info.icon, null, null, null);
            row.setOnClickListener(v -> callbacks.onTargetSelected(info));
            list.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        // Called on every destroy, including one that follows a pick.
        callbacks.onCancel();
        super.onDestroy();
    }
}

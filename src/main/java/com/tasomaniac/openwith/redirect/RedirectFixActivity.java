/*
 * Runs a chain of operations on its incoming link. If a test on the link passes, the link is
 * transformed and mapped; otherwise it passes through unchanged. The result then goes through a
 * callback step, a recovery step built with the original link, and a step that places it in an
 * intent for ResolverActivity. The chain is subscribed on the io scheduler and observed on the
 * main scheduler, and it ends in a FixConsumer that holds this activity.
 */
package com.tasomaniac.openwith.redirect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import callbacks.ResultCallback;

import com.tasomaniac.openwith.resolver.ResolverActivity;

import fixes.FixCallback;
import fixes.FixConsumer;
import fixes.FixLambda;

import flow.Operation;

import ops.CallableSource;
import ops.CallbackObserver;

import openwith.input.DispatchingHandler;

import operators.ScheduledOperation;

import preferred.PreferredLambda;

import schedulers.MainHolder;
import schedulers.SchedulersHolder;

import tasks.OperatorSource;

/**
 * Follows the redirects of its link off the main thread, then opens the chooser with the final
 * link, or with the link as it came when that fails.
 */
public class RedirectFixActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getDataString();
        // The test picks the branch: the transforming source, or a CallableSource that just
        // returns the unchanged link.
        Operation finalLink = new DispatchingHandler(13, new FixLambda(0)).test(link)
                ? new OperatorSource((Operation) new DispatchingHandler(10, new FixLambda(1)).transform(link),
                        new DispatchingHandler(14, new FixLambda(2)), 2)
                : new CallableSource(() -> link);
        Operation logged = new OperatorSource(finalLink, new DispatchingHandler(16, new FixCallback()), 1);
        // The recovery step is built with the link as it came, which is what the chooser gets when
        // the earlier steps fail.
        Operation recovered = new OperatorSource(logged, new DispatchingHandler(8, new PreferredLambda(2, link)), 3);
        // The data is null here; a later step in the chain supplies the link.
        Intent chooser = new Intent(Intent.ACTION_VIEW, null, this, ResolverActivity.class);
        Operation opened = new OperatorSource(recovered, new DispatchingHandler(11, new DispatchingHandler(9, chooser)), 2);
        // The inner wrapper puts the work on the io scheduler and the outer one delivers the
        // result on the main scheduler.
        new ScheduledOperation(new ScheduledOperation(opened, SchedulersHolder.ioScheduler, 1), MainHolder.instance, 0)
                .subscribe(new CallbackObserver(new ResultCallback(1, new DispatchingHandler(12, new FixConsumer(this)))));
    }
}
